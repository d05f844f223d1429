/*
 * Connects the intro screen's not-now text and take-survey button to one handler,
 * onClick$presentation_prodRelease, which must tell them apart by the clicked view. Both listeners
 * are removed on unbind.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SalesVisitSurveyIntroFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SalesVisitSurveyIntroFragment target;

  public View notNowView;

  public View takeSurveyView;

  public SalesVisitSurveyIntroFragment_ViewBinding(final SalesVisitSurveyIntroFragment target,
      View source) {
    // The parent binding sets up the base fragment's views before this class finds its own.
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.notNowTextView, "method 'onClick$presentation_prodRelease'");
    notNowView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick$presentation_prodRelease(clickedView);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.takeSurveyButton, "method 'onClick$presentation_prodRelease'");
    takeSurveyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick$presentation_prodRelease(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SalesVisitSurveyIntroFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    notNowView.setOnClickListener(null);
    notNowView = null;
    takeSurveyView.setOnClickListener(null);
    takeSurveyView = null;

    // The parent is released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
