/*
 * Binds a CashSummaryItemAdapter.SummaryItemHolder's labelTextView and valueTextView to the views
 * with the same ids in the source view, and clears them on unbind.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

public class CashSummaryItemAdapter$SummaryItemHolder_ViewBinding implements Unbinder {
  public CashSummaryItemAdapter.SummaryItemHolder target;

  public CashSummaryItemAdapter$SummaryItemHolder_ViewBinding(
      CashSummaryItemAdapter.SummaryItemHolder target, View source) {
    this.target = target;

    target.labelTextView = i1.c_2.b(i1.c_2.c(source, R.id.labelTextView, "field 'labelTextView'"), R.id.labelTextView, "field 'labelTextView'", TextView.class);
    target.valueTextView = i1.c_2.b(i1.c_2.c(source, R.id.valueTextView, "field 'valueTextView'"), R.id.valueTextView, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CashSummaryItemAdapter.SummaryItemHolder target = this.target;
    // unbind works once: target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.valueTextView = null;
  }
}
