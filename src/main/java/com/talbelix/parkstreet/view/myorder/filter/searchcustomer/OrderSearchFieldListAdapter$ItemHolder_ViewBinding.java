/*
 * Binds a list row's name view to its holder. The view is stored both here and, cast to
 * CheckedTextView, in the holder's nameCheckedTextView field, and its clicks call
 * searchFieldClick. unbind reverses both steps once; a second call throws.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class OrderSearchFieldListAdapter$ItemHolder_ViewBinding implements Unbinder {
  public OrderSearchFieldListAdapter.ItemHolder target;

  public View nameCheckedTextView;

  public OrderSearchFieldListAdapter$ItemHolder_ViewBinding(final OrderSearchFieldListAdapter.ItemHolder target, View source) {
    this.target = target;

    nameCheckedTextView = ViewBindingUtils.findRequiredView(source, R.id.tvName, "method 'searchFieldClick'");
    // The lookup uses the view found above as its source, so the typed field and the click target
    // are the same view.
    target.nameCheckedTextView = ViewBindingUtils.findRequiredViewAsType(nameCheckedTextView, R.id.tvName, "field 'nameCheckedTextView'", CheckedTextView.class);
    nameCheckedTextView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchFieldClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSearchFieldListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameCheckedTextView = null;

    nameCheckedTextView.setOnClickListener(null);
    nameCheckedTextView = null;
  }
}
