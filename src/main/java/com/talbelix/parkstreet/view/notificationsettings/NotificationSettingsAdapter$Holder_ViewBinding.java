/*
 * Binds the switch view in a notification settings row to the holder's onButtonClicked through a
 * debouncing listener, and keeps the view so unbind can detach the listener and drop both
 * references.
 */
package com.talbelix.parkstreet.view.notificationsettings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public final class NotificationSettingsAdapter$Holder_ViewBinding implements Unbinder {
  public NotificationSettingsAdapter.Holder target;

  public View switchSettingsView;

  public NotificationSettingsAdapter$Holder_ViewBinding(NotificationSettingsAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switchSettings, "method 'onButtonClicked'");
    switchSettingsView = view;
    // The tapped view is forwarded so the holder can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsAdapter.Holder target = this.target;
    // unbind may run once; a repeat finds target cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    switchSettingsView.setOnClickListener(null);
    switchSettingsView = null;
  }
}
