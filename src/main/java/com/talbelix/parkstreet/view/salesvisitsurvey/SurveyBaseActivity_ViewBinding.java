/*
 * Connects the survey toolbar's back arrow to onBackButtonClicked and its company image to
 * onCancelSurveyClicked, and clears both on unbind. The class is not final, so bindings for
 * subclass activities can extend it. The parent binding is set up first and released last.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class SurveyBaseActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public SurveyBaseActivity target;

  public View leftActionView;

  public View companyImageView;

  public SurveyBaseActivity_ViewBinding(final SurveyBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onBackButtonClicked'");
    leftActionView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored, because both target methods take no arguments.
        target.onBackButtonClicked();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.companyImageView, "method 'onCancelSurveyClicked'");
    companyImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelSurveyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyBaseActivity target = this.target;
    // Unbinding twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    leftActionView.setOnClickListener(null);
    leftActionView = null;
    companyImageView.setOnClickListener(null);
    companyImageView = null;

    super.unbind();
  }
}
