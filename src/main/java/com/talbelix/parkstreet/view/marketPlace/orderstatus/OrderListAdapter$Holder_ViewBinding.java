/*
 * Wires the order number text and the reorder button in an order row to the holder's
 * onButtonClicked. Each view is optional: findViewById may return null, so a layout lacking either
 * view still binds and that field stays null. unbind clears the target first, then removes click
 * listeners only from views that were found; calling it twice throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;

public final class OrderListAdapter$Holder_ViewBinding implements Unbinder {
  public OrderListAdapter.Holder target;

  public View orderNumberView;

  public View reOrderView;

  public OrderListAdapter$Holder_ViewBinding(final OrderListAdapter.Holder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.orderNumberTextView);
    if (view != null) {
      orderNumberView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.reOrderButton);
    if (view != null) {
      reOrderView = view;
      view.setOnClickListener(new ClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target here makes a second unbind fail at the check above.
    target = null;

    if (orderNumberView != null) {
      orderNumberView.setOnClickListener(null);
      orderNumberView = null;
    }
    if (reOrderView != null) {
      reOrderView.setOnClickListener(null);
      reOrderView = null;
    }
  }
}
