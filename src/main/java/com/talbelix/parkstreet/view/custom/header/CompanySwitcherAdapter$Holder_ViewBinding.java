/*
 * Binds one company row of CompanySwitcherAdapter.Holder. The constructor looks up the image,
 * name, status and notification views by id, casts them, and assigns them to the holder's fields.
 * A debounced click on the row item calls onCompanyClicked. unbind nulls those fields and removes
 * the click listener, and it may run only once.
 */
package com.talbelix.parkstreet.view.custom.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanySwitcherAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; it doubles as the marker that the bindings are already cleared.
   */
  public CompanySwitcherAdapter.Holder target;

  public View viewCompanyRowItem;

  public CompanySwitcherAdapter$Holder_ViewBinding(final CompanySwitcherAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no view with this id, so the layout and these
    // ids must stay in step.
    target.companyImageView = Utils.castView(Utils.findRequiredView(source, R.id.companyImageView, "field 'companyImageView'"), R.id.companyImageView, "field 'companyImageView'", ImageView.class);
    target.companyNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.companyNameTextView, "field 'companyNameTextView'"), R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
    target.statusTextView = Utils.castView(Utils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.notificationTextView = Utils.castView(Utils.findRequiredView(source, R.id.notificationTextView, "field 'notificationTextView'"), R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyRowItem, "field 'companyRowItem' and method 'onCompanyClicked'");
    target.companyRowItem = view;
    // Kept so unbind can detach the click listener from this same view.
    viewCompanyRowItem = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // starts at most one company switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompanyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanySwitcherAdapter.Holder target = this.target;
    // A second unbind call throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImageView = null;
    target.companyNameTextView = null;
    target.statusTextView = null;
    target.notificationTextView = null;
    target.companyRowItem = null;

    viewCompanyRowItem.setOnClickListener(null);
    viewCompanyRowItem = null;
  }
}
