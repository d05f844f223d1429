/*
 * Connects nextButton to the fragment's onClick following the base binding, and disconnects it in
 * unbind, which may succeed only once.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionWinePriceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * The null check in unbind reads this field to reject a repeated call.
   */
  public SurveyQuestionWinePriceFragment target;

  public View nextButtonView;

  public SurveyQuestionWinePriceFragment_ViewBinding(final SurveyQuestionWinePriceFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when nextButton is not in the layout, quoting this description.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // The debouncing listener discards taps that arrive while the previous click is still being
    // handled.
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

    // Removes the listener so the view no longer references the fragment after unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
