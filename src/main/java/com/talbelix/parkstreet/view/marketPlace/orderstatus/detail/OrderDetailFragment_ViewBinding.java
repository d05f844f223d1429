/*
 * Binds the fragment's retry and reorder buttons to onRetryButtonClicked and
 * onReOrderButtonClicked, on top of the base fragment's bindings, and removes them again in
 * unbind.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OrderDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public OrderDetailFragment target77;

  public View retryButton;
  public View reOrderButton;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment fragment, View source) {
    super(fragment, source);

    this.target77 = fragment;

    // Both buttons are required: if either id is missing from the layout, Utils.findRequiredView
    // throws an IllegalStateException that names the method.
    retryButton = Utils.findRequiredView(source, R.id.bt_retry, "method 'onRetryButtonClicked'");
    retryButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        fragment.onRetryButtonClicked();
      }
    });
    reOrderButton = Utils.findRequiredView(source, R.id.reOrderButton, "method 'onReOrderButtonClicked'");
    reOrderButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        fragment.onReOrderButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The listeners are cleared before super.unbind releases the base
    // bindings.
    if (target77 == null) throw new IllegalStateException("Bindings already cleared.");
    target77 = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
    reOrderButton.setOnClickListener(null);
    reOrderButton = null;

    super.unbind();
  }
}
