/*
 * Connects ProfileDrawerActivity's toolbar controls: the left action image calls
 * onBackButtonClicked and the profile image calls onClick with the tapped view. Both views must
 * exist in the layout, since each is looked up as required.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class ProfileDrawerActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public ProfileDrawerActivity target;

  public View leftActionImageView;

  public View userProfileImageView;

  public ProfileDrawerActivity_ViewBinding(final ProfileDrawerActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for both lookups; each result is also stored in a field so unbind can
    // detach it.
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onBackButtonClicked'");
    leftActionImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View view) {
        target.onBackButtonClicked();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.userProfileImageView, "method 'onClick'");
    userProfileImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Allowed once: a second call finds target null and throws IllegalStateException. Listeners are
   * removed and the fields cleared before the base class unbinds its own views.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    userProfileImageView.setOnClickListener(null);
    userProfileImageView = null;

    super.unbind();
  }
}
