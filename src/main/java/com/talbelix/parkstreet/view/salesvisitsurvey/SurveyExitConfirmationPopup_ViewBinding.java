/*
 * Sends taps on the popup's OK and No buttons to its single onClick, which branches on the view
 * id, and removes both listeners on unbind. It has no parent binding, so unbind clears only its
 * own two views.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public final class SurveyExitConfirmationPopup_ViewBinding implements Unbinder {
  public SurveyExitConfirmationPopup target;

  public View okButtonView;

  public View noButtonView;

  public SurveyExitConfirmationPopup_ViewBinding(final SurveyExitConfirmationPopup target,
      View source) {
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
    view = ViewBindingUtils.findRequiredView(source, R.id.popupNoButton, "method 'onClick'");
    noButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyExitConfirmationPopup target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
  }
}
