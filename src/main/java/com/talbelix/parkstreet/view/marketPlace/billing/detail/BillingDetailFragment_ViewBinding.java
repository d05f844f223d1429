/*
 * Binds BillingDetailFragment's retry button on top of the base fragment bindings and sends its
 * clicks to onRetryButtonClicked. unbind detaches that listener, then lets the base class unbind,
 * and throws if it is called a second time.
 */
package com.talbelix.parkstreet.view.marketPlace.billing.detail;

import android.view.View;

import androidx.annotation.UiThread;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class BillingDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public BillingDetailFragment target;

  public View retryButton;

  @UiThread
  public BillingDetailFragment_ViewBinding(final BillingDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.bt_retry, "method 'onRetryButtonClicked'");
    retryButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BillingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before it reaches the cleared button
    // field.
    this.target = null;

    retryButton.setOnClickListener(null);
    retryButton = null;

    super.unbind();
  }
}
