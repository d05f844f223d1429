/*
 * Assigns a navigation child row's name text view to its holder, and unbind clears it. A second
 * unbind throws because target is already null.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class NavigationAdapter$MenuHolder_ViewBinding implements Unbinder {
  public NavigationAdapter.MenuHolder target;

  public NavigationAdapter$MenuHolder_ViewBinding(NavigationAdapter.MenuHolder target,
      View source) {
    this.target = target;

    target.menuNameTextView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.menuNameTextView, "field 'menuNameTextView'"), R.id.menuNameTextView, "field 'menuNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationAdapter.MenuHolder target = this.target;
    // The holder is copied to a local first, so its field can still be cleared after target is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuNameTextView = null;
  }
}
