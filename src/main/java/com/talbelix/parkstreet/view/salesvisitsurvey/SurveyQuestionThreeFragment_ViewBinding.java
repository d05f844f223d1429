/*
 * Routes clicks on dropdownAnswer and nextButton to the fragment's single onClick after the base
 * binding, and removes both in unbind. A second unbind throws an IllegalStateException.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionThreeFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Nulled in unbind, which marks the binding as released.
   */
  public SurveyQuestionThreeFragment target;

  public View dropdownAnswerView;

  public View nextButtonView;

  public SurveyQuestionThreeFragment_ViewBinding(final SurveyQuestionThreeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if dropdownAnswer is missing, and the quoted text names this binding in the error.
    view = Utils.findRequiredView(source, R.id.dropdownAnswer, "method 'onClick'");
    dropdownAnswerView = view;
    // Debouncing drops taps that arrive before the previous click has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This button shares onClick with the dropdown, so the view argument is what distinguishes
    // them.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Stops a second unbind before it reaches views that have already been nulled.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Both listeners are detached so that neither view keeps the fragment alive after unbind.
    dropdownAnswerView.setOnClickListener(null);
    dropdownAnswerView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
