/*
 * Fills a navigation group holder's name text and its two image fields from the row view, each
 * looked up by id and cast to its field type. unbind clears the three fields once and throws if
 * called again.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class NavigationAdapter$GroupHolder_ViewBinding implements Unbinder {
  public NavigationAdapter.GroupHolder target;

  public NavigationAdapter$GroupHolder_ViewBinding(NavigationAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Each view is first found in the row by findRequiredView, and that result is then passed to
    // findRequiredViewAsType to get the field's type.
    target.menuNameTextView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.menuNameTextView, "field 'menuNameTextView'"), R.id.menuNameTextView, "field 'menuNameTextView'", TextView.class);
    target.menuImageView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.menuImageView, "field 'menuImageView'"), R.id.menuImageView, "field 'menuImageView'", ImageView.class);
    target.arrowImageView = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(source, R.id.arrowImageView, "field 'arrowImageView'"), R.id.arrowImageView, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavigationAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuNameTextView = null;
    target.menuImageView = null;
    target.arrowImageView = null;
  }
}
