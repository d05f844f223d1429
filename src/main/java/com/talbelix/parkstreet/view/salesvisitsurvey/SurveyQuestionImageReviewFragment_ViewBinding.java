/*
 * Routes clicks on two buttons, nextButtonImageReview and addMoreImageButton, to the fragment's
 * single onClick, and undoes both links in unbind. The base binding runs first in the constructor
 * and last in unbind, and a second unbind throws.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionImageReviewFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Null after unbind, and a repeated unbind checks this to fail fast.
   */
  public SurveyQuestionImageReviewFragment target;

  public View nextButtonView;

  public View addMoreImageButtonView;

  public SurveyQuestionImageReviewFragment_ViewBinding(
      final SurveyQuestionImageReviewFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if this id is absent, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.nextButtonImageReview, "method 'onClick'");
    nextButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks until the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both buttons invoke the same onClick, so the clicked view is the only thing that tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.addMoreImageButton, "method 'onClick'");
    addMoreImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind would otherwise call setOnClickListener on views already nulled.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Both listeners are removed so neither view holds the fragment once unbound.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    addMoreImageButtonView.setOnClickListener(null);
    addMoreImageButtonView = null;

    super.unbind();
  }

}
