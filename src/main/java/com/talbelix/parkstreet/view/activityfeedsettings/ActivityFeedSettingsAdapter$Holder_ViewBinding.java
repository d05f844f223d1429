/*
 * Attaches a click listener to the switchSettings view that calls the Holder's onButtonClicked
 * with the clicked view. The view is kept so unbind can remove that listener. unbind clears the
 * target and throws IllegalStateException on a repeat call.
 */
package com.talbelix.parkstreet.view.activityfeedsettings;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ActivityFeedSettingsAdapter$Holder_ViewBinding implements Unbinder {
  public ActivityFeedSettingsAdapter.Holder target;

  public View switchSettingsView;


    public ActivityFeedSettingsAdapter$Holder_ViewBinding(final ActivityFeedSettingsAdapter.Holder target, View source) {
    this.target = target;

    View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.switchSettings, "method 'onButtonClicked'");
    switchSettingsView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because onButtonClicked acts only when its id is
        // switchSettings.
        target.onButtonClicked(clickedView);
      }
    });
  }


    @Override
    public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    switchSettingsView.setOnClickListener(null);
    switchSettingsView = null;

  }
}
