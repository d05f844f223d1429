/*
 * Sends taps on the expiry popup's OK button to its onClick and removes that listener on unbind.
 * With no parent binding, unbind clears only this view. Calling unbind twice throws
 * IllegalStateException, since the first call sets target to null.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public final class SurveyExpiryPopup_ViewBinding implements Unbinder {
  public SurveyExpiryPopup target;

  public View okButtonView;

  public SurveyExpiryPopup_ViewBinding(final SurveyExpiryPopup target, View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.popupOkButton, "method 'onClick'");
    okButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyExpiryPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
