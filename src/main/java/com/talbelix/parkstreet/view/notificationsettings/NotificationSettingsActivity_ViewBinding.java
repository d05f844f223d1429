/*
 * Connects the notification settings screen's left action image view to the activity's onClick
 * handler through a debouncing click listener, on top of the base activity binding, and undoes
 * that wiring in unbind before the base class releases its own bindings.
 */
package com.talbelix.parkstreet.view.notificationsettings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public final class NotificationSettingsActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public NotificationSettingsActivity target;

  public View leftActionView;

  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    leftActionView.setOnClickListener(null);
    leftActionView = null;

    super.unbind();
  }
}
