/*
 * Adds to the toolbar activity binding a debouncing click listener on the right action text view
 * that calls onAddButtonClicked, and keeps that view so unbind can detach it.
 */
package com.talbelix.parkstreet.view.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.ToolBarActivity_ViewBinding;
import com.parkstreet.R;

public class ProfileActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  public ProfileActivity target;

  public View rightActionView;

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightActionTextView, "method 'onAddButtonClicked'");
    rightActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws; the listener is removed before super.unbind releases the base
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rightActionView.setOnClickListener(null);
    rightActionView = null;

    super.unbind();
  }
}
