/*
 * Sends taps on the beer price question's next button to the fragment's onClick and clears that
 * listener on unbind. The parent binding is built first and released last, so the base fragment's
 * views stay bound for as long as this button is.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionBeerPriceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SurveyQuestionBeerPriceFragment target;

  public View nextButtonView;

  public SurveyQuestionBeerPriceFragment_ViewBinding(final SurveyQuestionBeerPriceFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyQuestionBeerPriceFragment target = this.target;
    // Unbinding again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
