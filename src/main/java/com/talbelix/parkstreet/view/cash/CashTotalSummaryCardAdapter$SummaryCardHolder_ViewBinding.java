/*
 * Binds a CashTotalSummaryCardAdapter.SummaryCardHolder's titleTextView and its nested
 * RecyclerView to the views with the same ids in the source view, and clears both on unbind.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

public class CashTotalSummaryCardAdapter$SummaryCardHolder_ViewBinding implements Unbinder {
  public CashTotalSummaryCardAdapter.SummaryCardHolder target;

  public CashTotalSummaryCardAdapter$SummaryCardHolder_ViewBinding(
      CashTotalSummaryCardAdapter.SummaryCardHolder target, View source) {
    this.target = target;

    target.titleTextView = i1.c_2.b(i1.c_2.c(source, R.id.titleTextView, "field 'titleTextView'"), R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.recyclerView = i1.c_2.b(i1.c_2.c(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashTotalSummaryCardAdapter.SummaryCardHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
  }
}
