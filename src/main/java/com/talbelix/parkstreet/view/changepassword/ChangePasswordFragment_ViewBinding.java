/*
 * Wires the change-password fragment's update and cancel buttons to its single onViewClick
 * handler, which receives the clicked view. unbind undoes the wiring and then hands off to the
 * base binding; it may run only once.
 */
package com.talbelix.parkstreet.view.changepassword;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ChangePasswordFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ChangePasswordFragment target;

  public View updatePasswordButton;

  public View cancelButton;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.updatePasswordButton, "method 'onViewClick'");
    updatePasswordButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.cancelButton, "method 'onViewClick'");
    cancelButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Each listener is removed before its reference is dropped, because the anonymous
    // ClickListener captures target and would otherwise keep the fragment reachable from the view.
    updatePasswordButton.setOnClickListener(null);
    updatePasswordButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    // The base binding is released last, after this subclass's own fields.
    super.unbind();
  }
}
