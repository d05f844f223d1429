/*
 * Binds an OrderListFragment's retry button so that taps call onRetryButtonClicked, after the base
 * class binds its own views. unbind detaches that click listener, then lets the base class release
 * the rest. A second unbind throws IllegalStateException because target is already null.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class OrderListFragment_ViewBinding extends BaseViewFragment_ViewBinding {

  public OrderListFragment target;

  public View retryButtonView;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.bt_retry, "method 'onRetryButtonClicked'");
    retryButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    super.unbind();
  }
}
