/*
 * Attaches the dropdownAnswer and nextButton views to the fragment's onClick after the base
 * binding runs, and removes both in unbind. The two views share one handler, and unbind may
 * succeed only once.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionMakeCommitmentFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * When null, the binding has already been released.
   */
  public SurveyQuestionMakeCommitmentFragment target;

  public View dropdownAnswerView;

  public View nextButtonView;

  public SurveyQuestionMakeCommitmentFragment_ViewBinding(
      final SurveyQuestionMakeCommitmentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if dropdownAnswer is missing from the layout, naming the binding in
    // the message.
    view = Utils.findRequiredView(source, R.id.dropdownAnswer, "method 'onClick'");
    dropdownAnswerView = view;
    // The debouncing listener ignores clicks that arrive before the previous one is handled, so a
    // fast double tap causes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same onClick also serves this button, and it can tell them apart only by the view it is
    // given.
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
    // Guards against a second unbind, which would otherwise fail on null views.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Both listeners are removed before the base class unbinds, so neither view still points at
    // the fragment.
    dropdownAnswerView.setOnClickListener(null);
    dropdownAnswerView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
