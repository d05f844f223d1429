/*
 * Attaches click handlers to an activity's two header views on top of the base activity bindings:
 * the image calls onClick and the text calls onResetClick. unbind detaches both listeners and
 * nulls the references before handing off to the base unbind, and a second call throws because
 * target is already null.
 */
package com.talbelix.parkstreet.view.chargeback.advancefilter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ChargebacksAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public ChargebacksAdvanceFilterActivity target;

  public View leftActionImageView;

  public View leftActionTextView;

  public ChargebacksAdvanceFilterActivity_ViewBinding(final ChargebacksAdvanceFilterActivity target,
      View source) {
    // The parent constructor binds the base activity views before these two handlers are attached.
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    leftActionTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    leftActionTextView = null;

    super.unbind();
  }
}
