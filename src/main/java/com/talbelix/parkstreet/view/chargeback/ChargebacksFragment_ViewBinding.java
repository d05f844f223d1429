/*
 * Connects the chargebacks fragment's advanced-filter view so that a click calls
 * onFilterButtonClicked with no arguments. unbind detaches that listener and then releases the
 * base binding.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ChargebacksFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ChargebacksFragment target;

  public View advanceFilterTextView;

  public ChargebacksFragment_ViewBinding(final ChargebacksFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
    advanceFilterTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a repeated call throws rather than touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    advanceFilterTextView.setOnClickListener(null);
    advanceFilterTextView = null;

    super.unbind();
  }
}
