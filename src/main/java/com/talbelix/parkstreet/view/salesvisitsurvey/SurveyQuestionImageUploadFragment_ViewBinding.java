/*
 * Links the nextButtonImageUpload and addImageButton views to the fragment's one onClick handler,
 * and reverses both links in unbind. Binding starts with the base class and unbinding ends with
 * it, and unbind may succeed only once.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class SurveyQuestionImageUploadFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Cleared in unbind, and its null value makes a later unbind throw.
   */
  public SurveyQuestionImageUploadFragment target;

  public View nextButtonView;

  public View addImageButtonView;

  public SurveyQuestionImageUploadFragment_ViewBinding(
      final SurveyQuestionImageUploadFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The quoted description appears in that error.
    view = Utils.findRequiredView(source, R.id.nextButtonImageUpload, "method 'onClick'");
    nextButtonView = view;
    // Clicks are debounced, so a second tap that arrives before the first is processed is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both buttons share onClick, which receives the tapped view so that it can tell which one
    // fired.
    view = Utils.findRequiredView(source, R.id.addImageButton, "method 'onClick'");
    addImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before the views are touched, so a repeated call stops here.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each listener is cleared before its field is nulled, which leaves neither view referring to
    // the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    addImageButtonView.setOnClickListener(null);
    addImageButtonView = null;

    super.unbind();
  }

}
