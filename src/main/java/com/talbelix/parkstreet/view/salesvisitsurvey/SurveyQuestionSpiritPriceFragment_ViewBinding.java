/*
 * Links nextButton to the fragment's onClick after the base class binds, and breaks the link in
 * unbind. unbind succeeds only on its first call.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionSpiritPriceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Null once unbound, and the repeated-unbind check relies on that.
   */
  public SurveyQuestionSpiritPriceFragment target;

  public View nextButtonView;

  public SurveyQuestionSpiritPriceFragment_ViewBinding(
      final SurveyQuestionSpiritPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if nextButton is absent from the layout, citing the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // The debouncing listener ignores taps that arrive before the last click has been handled.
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

    // With the listener gone, the view stops referring to the fragment after unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
