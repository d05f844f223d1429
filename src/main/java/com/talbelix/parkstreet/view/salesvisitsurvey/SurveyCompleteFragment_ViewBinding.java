/*
 * Sends taps on the completion screen's done button to the fragment's onClick and clears that
 * listener on unbind. The parent binding sets up the base fragment's views before this button and
 * releases them after it.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyCompleteFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SurveyCompleteFragment target;

  public View doneButtonView;

  public SurveyCompleteFragment_ViewBinding(final SurveyCompleteFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.doneButton, "method 'onClick'");
    doneButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyCompleteFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
