/*
 * Binds the label and value text views of a CylaNexItemAdapter row holder: the constructor finds
 * each required view by id in the row, casts it to TextView and stores it on the holder. unbind
 * clears both fields and the stored holder, so a second call throws IllegalStateException instead
 * of running twice.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.parkstreet.R;

public class CylaNexItemAdapter$SummaryItemHolder_ViewBinding implements Unbinder {
  public CylaNexItemAdapter.SummaryItemHolder target;

  public CylaNexItemAdapter$SummaryItemHolder_ViewBinding(
      CylaNexItemAdapter.SummaryItemHolder target, View source) {
    this.target = target;

    target.labelTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.labelTextView, "field 'labelTextView'"), R.id.labelTextView, "field 'labelTextView'", TextView.class);
    target.valueTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.valueTextView, "field 'valueTextView'"), R.id.valueTextView, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CylaNexItemAdapter.SummaryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.valueTextView = null;
  }
}
