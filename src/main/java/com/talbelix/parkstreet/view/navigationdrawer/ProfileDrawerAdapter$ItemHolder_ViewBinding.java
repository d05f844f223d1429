/*
 * Connects one profile-menu row to its ItemHolder. The constructor fills the icon and label fields
 * and routes clicks on headerItemContainer to the holder's onClick.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public class ProfileDrawerAdapter$ItemHolder_ViewBinding implements Unbinder {
  public ProfileDrawerAdapter.ItemHolder target;

  public View headerItemContainer;

  /**
   * The holder calls this through ButterKnife.bind in its own constructor, so the fields are set
   * before any binding of row data.
   */
  public ProfileDrawerAdapter$ItemHolder_ViewBinding(final ProfileDrawerAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.menuImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.menuImageView, "field 'menuImageView'"), R.id.menuImageView, "field 'menuImageView'", ImageView.class);
    target.menuNameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.menuNameTextView, "field 'menuNameTextView'"), R.id.menuNameTextView, "field 'menuNameTextView'", TextView.class);
    headerItemContainer = ViewBindingUtils.findRequiredView(source, R.id.headerItemContainer, "method 'onClick'");
    headerItemContainer.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(final View view) {
        target.onClick();
      }
    });
  }

  /**
   * Allowed once, since a second call throws IllegalStateException. It clears the holder's two
   * view fields and detaches the click listener; there is no base binding to release here.
   */
  @Override
  public void unbind() {
    ProfileDrawerAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImageView = null;
    target.menuNameTextView = null;

    headerItemContainer.setOnClickListener(null);
    headerItemContainer = null;
  }
}
