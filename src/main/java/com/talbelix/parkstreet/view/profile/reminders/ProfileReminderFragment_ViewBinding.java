/*
 * Binds the confirm and remind-me buttons of a ProfileReminderFragment view so that a click on
 * either one calls the fragment's onClick with the clicked view. unbind removes both listeners,
 * clears the references and then lets the base class unbind.
 */
package com.talbelix.parkstreet.view.profile.reminders;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class ProfileReminderFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ProfileReminderFragment target;

  public View confirmButton;

  public View remindMeButton;

  public ProfileReminderFragment_ViewBinding(final ProfileReminderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.confirmButton, "method 'onClick'");
    confirmButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = c_2.c(source, R.id.remindMeButton, "method 'onClick'");
    remindMeButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws at once instead of touching views that
    // are already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
    remindMeButton.setOnClickListener(null);
    remindMeButton = null;

    super.unbind();
  }
}
