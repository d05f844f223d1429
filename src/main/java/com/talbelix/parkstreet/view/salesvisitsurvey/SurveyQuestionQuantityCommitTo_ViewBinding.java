/*
 * Hooks the nextButton view to the onClick of SurveyQuestionQuantityCommitTo after the base
 * binding, and unhooks it in unbind, which throws if it is repeated.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionQuantityCommitTo_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * unbind sets this to null and checks it first, so it acts as the released flag.
   */
  public SurveyQuestionQuantityCommitTo target;

  public View nextButtonView;

  public SurveyQuestionQuantityCommitTo_ViewBinding(final SurveyQuestionQuantityCommitTo target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout must contain nextButton, or findRequiredView throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // Debouncing keeps a quick double tap from reaching onClick twice.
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

    // Removing the listener ensures the view no longer holds the target once it is unbound.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
