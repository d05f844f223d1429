/*
 * Binds the filter row's check box to its holder. The constructor looks up the required view,
 * keeps it, and forwards each checked-state change to the holder's onCheckedChanged. unbind
 * removes that listener and clears both references.
 */
package com.talbelix.parkstreet.view.marketPlace.filters;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public final class FilterItemsAdapter$Holder_ViewBinding implements Unbinder {
  public FilterItemsAdapter.Holder target;

  public View checkBox;

  public FilterItemsAdapter$Holder_ViewBinding(final FilterItemsAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filterCheckBox, "method 'onCheckedChanged'");
    checkBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) checkBox).setOnCheckedChangeListener(null);
    checkBox = null;

  }
}
