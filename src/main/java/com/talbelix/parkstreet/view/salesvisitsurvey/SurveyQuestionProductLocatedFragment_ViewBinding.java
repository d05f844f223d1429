/*
 * Wires the nextButton view to the fragment's onClick once the base class has bound its views, and
 * detaches it in unbind. A repeated unbind throws rather than running twice.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionProductLocatedFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * The null check on this field in unbind is what detects a second call.
   */
  public SurveyQuestionProductLocatedFragment target;

  public View nextButtonView;

  public SurveyQuestionProductLocatedFragment_ViewBinding(
      final SurveyQuestionProductLocatedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if nextButton is missing, and the quoted description identifies the binding.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // Clicks that arrive before the previous one is handled are dropped by the debouncing
    // listener.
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

    // Without this step the view would keep the fragment reachable through its listener.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
