/*
 * Binds the nextButtonDiscount view to the fragment's onClick after the base binding has run, and
 * removes that link in unbind. unbind succeeds once, and any second call throws.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionDiscountFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  public SurveyQuestionDiscountFragment target;

  public View nextButtonView;

  public SurveyQuestionDiscountFragment_ViewBinding(final SurveyQuestionDiscountFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The quoted text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.nextButtonDiscount, "method 'onClick'");
    nextButtonView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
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

    // Detaching the listener stops the view from keeping the fragment reachable after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }

}
