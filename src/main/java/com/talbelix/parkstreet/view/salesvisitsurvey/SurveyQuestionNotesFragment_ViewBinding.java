/*
 * Binds the nextButtonNotes view to the fragment's onClick following the base binding, and unhooks
 * it in unbind, which works only once.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionNotesFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set to null in unbind, so a second unbind can detect it and throw.
   */
  public SurveyQuestionNotesFragment target;

  public View nextButtonView;

  public SurveyQuestionNotesFragment_ViewBinding(final SurveyQuestionNotesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception if this id is not in the layout.
    view = Utils.findRequiredView(source, R.id.nextButtonNotes, "method 'onClick'");
    nextButtonView = view;
    // Debouncing ensures that two quick taps result in one onClick while the first is still being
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

    // The listener is removed so the view stops calling into the fragment after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
