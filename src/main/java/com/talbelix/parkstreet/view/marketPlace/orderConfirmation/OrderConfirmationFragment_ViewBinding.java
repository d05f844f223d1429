/*
 * Binds the order confirmation fragment's complete-order button to the fragment's onClick(View)
 * through a debouncing listener, on top of the base fragment binding. unbind clears that listener
 * and view before the base bindings are released.
 */
package com.talbelix.parkstreet.view.marketPlace.orderConfirmation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class OrderConfirmationFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public OrderConfirmationFragment target;

  public View completeOrderButton;

  public OrderConfirmationFragment_ViewBinding(final OrderConfirmationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.completeOrderButton, "method 'onClick'");
    completeOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    target = null;

    completeOrderButton.setOnClickListener(null);
    completeOrderButton = null;

    super.unbind();
  }
}
