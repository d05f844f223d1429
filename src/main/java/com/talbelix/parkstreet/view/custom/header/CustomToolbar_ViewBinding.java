/*
 * Binds CustomToolbar's fields to views in the toolbar layout by id and casts each one to its
 * field type. Debounced click listeners on the company image, the arrow and topHeader all call
 * onClickOfCompanySwitcher with the clicked view, which switches on that view's id. The three
 * clickable views are kept so unbind can remove their listeners. unbind also nulls every bound
 * field, and calling it a second time throws.
 */
package com.talbelix.parkstreet.view.custom.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomToolbar_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  public CustomToolbar target;

  /**
   * Held only so unbind can remove this view's click listener; the same applies to the two fields
   * below.
   */
  public View viewCompanyImage;

  public View viewArrowImage;

  public View viewTopHeader;

  /**
   * Each findRequiredView throws if the inflated layout lacks that id, so a missing view fails
   * when the toolbar is built rather than on first use.
   */
  public CustomToolbar_ViewBinding(final CustomToolbar target, View source) {
    this.target = target;

    View view;
    target.userProfileImageView = Utils.castView(Utils.findRequiredView(source, R.id.userProfileImageView, "field 'userProfileImageView'"), R.id.userProfileImageView, "field 'userProfileImageView'", ImageView.class);
    // One lookup serves both the field and the click handler, so the image and the clickable view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.companyImageView, "field 'companyImageView' and method 'onClickOfCompanySwitcher'");
    target.companyImageView = Utils.castView(view, R.id.companyImageView, "field 'companyImageView'", ImageView.class);
    viewCompanyImage = view;
    // Passing the clicked view lets one handler serve three views; a new clickable id must also
    // get a case in onClickOfCompanySwitcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfCompanySwitcher(v);
      }
    });
    target.pendingTextView = Utils.castView(Utils.findRequiredView(source, R.id.pendingTextView, "field 'pendingTextView'"), R.id.pendingTextView, "field 'pendingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrowImageView, "field 'companySwitcherArrowImageView' and method 'onClickOfCompanySwitcher'");
    target.companySwitcherArrowImageView = Utils.castView(view, R.id.arrowImageView, "field 'companySwitcherArrowImageView'", ImageView.class);
    viewArrowImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfCompanySwitcher(v);
      }
    });
    target.dotImageView = Utils.castView(Utils.findRequiredView(source, R.id.dotImageView, "field 'dotImageView'"), R.id.dotImageView, "field 'dotImageView'", ImageView.class);
    target.redDotImageView = Utils.castView(Utils.findRequiredView(source, R.id.redDotImageView, "field 'redDotImageView'"), R.id.redDotImageView, "field 'redDotImageView'", ImageView.class);
    // Kept as a plain View, so no cast is needed.
    target.toolbarSaperator = Utils.findRequiredView(source, R.id.toolbarSaperator, "field 'toolbarSaperator'");
    target.progressLoad = Utils.castView(Utils.findRequiredView(source, R.id.progressLoad, "field 'progressLoad'"), R.id.progressLoad, "field 'progressLoad'", LinearLayout.class);
    target.companySlidingPanel = Utils.castView(Utils.findRequiredView(source, R.id.companySlidingPanel, "field 'companySlidingPanel'"), R.id.companySlidingPanel, "field 'companySlidingPanel'", CompanySwitcherPanel.class);
    // topHeader has no field; it is bound only so its clicks collapse the panel.
    view = Utils.findRequiredView(source, R.id.topHeader, "method 'onClickOfCompanySwitcher'");
    viewTopHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfCompanySwitcher(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomToolbar target = this.target;
    // Guards against a second unbind, which would otherwise fail on the null saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileImageView = null;
    target.companyImageView = null;
    target.pendingTextView = null;
    target.companySwitcherArrowImageView = null;
    target.dotImageView = null;
    target.redDotImageView = null;
    target.toolbarSaperator = null;
    target.progressLoad = null;
    target.companySlidingPanel = null;

    // Detaching listeners before dropping the saved views stops any later tap from calling into
    // the unbound toolbar.
    viewCompanyImage.setOnClickListener(null);
    viewCompanyImage = null;
    viewArrowImage.setOnClickListener(null);
    viewArrowImage = null;
    viewTopHeader.setOnClickListener(null);
    viewTopHeader = null;
  }
}
