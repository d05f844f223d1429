/*
 * Fills the ItemViewHolder's titleTextView and checkBox fields from the row view on construction
 * and nulls them in unbind. unbind works once and throws IllegalStateException on a repeat call.
 * No listeners are attached here because the row click is set in the holder itself.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class FeedSettingsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public FeedSettingsAdapter.ItemViewHolder target;


    public FeedSettingsAdapter$ItemViewHolder_ViewBinding(FeedSettingsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.titleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'"), R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.checkBox = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }


    @Override
    public void unbind() {
    FeedSettingsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above reject any later unbind.
    this.target = null;

    target.titleTextView = null;
    target.checkBox = null;

  }
}
