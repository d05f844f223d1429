/*
 * Binds the filter activity's two left-side header controls on top of the base activity binding.
 * The image calls onClick and the text calls onResetClick. Both views are required lookups. unbind
 * detaches and nulls them before unbinding the base class, and throws if it is called again.
 */
package com.talbelix.parkstreet.view.university.filters;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class PSUniversityFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public PSUniversityFilterActivity target;

  public View leftActionImageView;

  public View leftActionTextView;

  public PSUniversityFilterActivity_ViewBinding(final PSUniversityFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same local view variable is reused for each lookup before being stored in its field.
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    leftActionTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any later unbind fails immediately on the target check.
    target = null;

    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    leftActionTextView = null;

    super.unbind();
  }
}
