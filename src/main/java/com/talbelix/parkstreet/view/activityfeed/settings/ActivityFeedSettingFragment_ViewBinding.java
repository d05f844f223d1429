/*
 * Binds the settings fragment's views and click handlers: saveButton calls onSaveButtonClicked and
 * bt_retry calls onRetryButtonClicked. The clicked views are kept in fields so unbind can detach
 * their listeners, and any required view missing from the layout makes the constructor fail.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class ActivityFeedSettingFragment_ViewBinding implements Unbinder {
  public ActivityFeedSettingFragment target;

  public View saveButtonView;

  public View retryButtonView;

  public ActivityFeedSettingFragment_ViewBinding(final ActivityFeedSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'", CardView.class);
    // One lookup serves both the field and the click handler, and its message names both for a
    // failed lookup.
    view = ViewBindingUtils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveButtonClicked'");
    target.saveButton = ViewBindingUtils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked();
      }
    });
    // These two are bound as plain Views, so no type cast is checked.
    target.progressLoad = ViewBindingUtils.findRequiredView(source, R.id.progressLoad, "field 'progressLoad'");
    target.retryView = ViewBindingUtils.findRequiredView(source, R.id.rl_retry, "field 'retryView'");
    // bt_retry only receives a click listener; the fragment gets no field for it.
    view = ViewBindingUtils.findRequiredView(source, R.id.bt_retry, "method 'onRetryButtonClicked'");
    retryButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFeedSettingFragment target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardView = null;
    target.saveButton = null;
    target.progressLoad = null;
    target.retryView = null;

    // Listeners are removed so that later clicks no longer reach the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
