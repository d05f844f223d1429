/*
 * Routes clicks on the go-to-email button, the edit link and the resend link to
 * ConfirmEmailFragment.onClick, which tells them apart by view id. Each view is kept in a field
 * only so unbind can detach its listener; unbind may run once, clearing target first so a repeated
 * call throws before the base binding is released.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class ConfirmEmailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ConfirmEmailFragment target;

  public View goToEmailButtonView;

  public View editTextView;

  public View resendEmailTextView;

  public ConfirmEmailFragment_ViewBinding(final ConfirmEmailFragment target, final View view) {
    super(target, view);
    this.target = target;

    View view1;
    // Every required view must exist in the layout, and the view passed on to onClick is the
    // clicked view, which is what its id switch relies on.
    view1 = Utils.findRequiredView(view, R.id.goToEmailButton, "method 'onClick'");
    goToEmailButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.editTextView, "method 'onClick'");
    editTextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.resendEmailTextView, "method 'onClick'");
    resendEmailTextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through the anonymous classes.
    goToEmailButtonView.setOnClickListener(null);
    goToEmailButtonView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    resendEmailTextView.setOnClickListener(null);
    resendEmailTextView = null;

    super.unbind();
  }
}
