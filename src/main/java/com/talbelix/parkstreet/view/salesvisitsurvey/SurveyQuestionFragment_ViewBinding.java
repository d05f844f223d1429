/*
 * Connects the nextButton view to the fragment's onClick after the base class has done its
 * binding, and tears this down in unbind. unbind may run only once.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * A non-null target means the binding is live, and unbind nulls it first.
   */
  public SurveyQuestionFragment target;

  public View nextButtonView;

  public SurveyQuestionFragment_ViewBinding(final SurveyQuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing nextButton id makes findRequiredView throw, and the quoted text identifies the
    // binding in the message.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onClick'");
    nextButtonView = view;
    // Repeat clicks that arrive before the first is processed are ignored by the debouncing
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

    // The listener is cleared before the view reference, so the view no longer calls into a
    // released fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
