/*
 * Wires advanceFilterTextView in a PurchaseOrderListFragment view so that a click calls the
 * fragment's onViewClick with that view. unbind removes the listener, clears the references and
 * throws if it is called a second time.
 */
package com.talbelix.parkstreet.view.purchaseorder;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class PurchaseOrderListFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public PurchaseOrderListFragment target;

  public View advanceFilterTextView;

  public PurchaseOrderListFragment_ViewBinding(final PurchaseOrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.advanceFilterTextView, "method 'onViewClick'");
    advanceFilterTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the field is cleared, so the view can no longer call into the
    // released fragment.
    advanceFilterTextView.setOnClickListener(null);
    advanceFilterTextView = null;

    super.unbind();
  }
}
