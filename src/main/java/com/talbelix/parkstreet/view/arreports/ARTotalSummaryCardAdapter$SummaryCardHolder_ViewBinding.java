/*
 * Binds the two views of an ARTotalSummaryCardAdapter card holder. The constructor looks up each
 * required view by id in the inflated card, casts it to the field's type and stores it on the
 * holder. unbind later clears those fields. unbind may run only once, because it drops its
 * reference to the holder and throws when called again.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.parkstreet.R;

public class ARTotalSummaryCardAdapter$SummaryCardHolder_ViewBinding implements Unbinder {
  public ARTotalSummaryCardAdapter.SummaryCardHolder target;

  public ARTotalSummaryCardAdapter$SummaryCardHolder_ViewBinding(
      ARTotalSummaryCardAdapter.SummaryCardHolder target, View source) {
    this.target = target;

    target.titleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.titleTextView, "field 'titleTextView'"), R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ARTotalSummaryCardAdapter.SummaryCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
  }
}
