/*
 * Connects the fragment's nextButton view to its onClick after the base class binds, and removes
 * the connection in unbind. Calling unbind a second time throws an IllegalStateException.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionNonAlcoholicPriceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Its null value after unbind is what the repeated-unbind check looks for.
   */
  public SurveyQuestionNonAlcoholicPriceFragment target;

  public View nextButtonView;

  public SurveyQuestionNonAlcoholicPriceFragment_ViewBinding(
      final SurveyQuestionNonAlcoholicPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if nextButton is absent, and the quoted string names this binding in the error.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // The debouncing wrapper drops any click that lands before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the listener releases the fragment from the view's reference.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
