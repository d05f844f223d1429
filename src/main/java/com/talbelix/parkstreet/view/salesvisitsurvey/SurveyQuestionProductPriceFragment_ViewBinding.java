/*
 * Attaches the fragment's onClick to nextButton after the base binding, and removes it in unbind.
 * unbind may succeed only once, and any further call throws.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionProductPriceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * The binding is live while this is non-null, and unbind clears it first.
   */
  public SurveyQuestionProductPriceFragment target;

  public View nextButtonView;

  public SurveyQuestionProductPriceFragment_ViewBinding(
      final SurveyQuestionProductPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws on a missing id, and the quoted text goes into that error.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // The debouncing listener drops rapid repeat taps until the current click is processed.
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

    // Clears the listener before the field so the fragment is no longer referenced from the view.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
