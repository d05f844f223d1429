/*
 * Connects the filter activity's two left toolbar controls to its handlers: the image view calls
 * onClick and the text view calls onResetClick. The constructor first lets the base binding bind
 * its own views, then finds both required views and keeps them so that unbind can detach their
 * listeners. Unbind clears this layer before the base one, and a second call throws because target
 * is already null.
 */
package com.talbelix.parkstreet.view.cash.filter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CashAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public CashAdvanceFilterActivity target;

  public View leftActionImageView;

  public View leftActionTextView;

  public CashAdvanceFilterActivity_ViewBinding(final CashAdvanceFilterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the error raised when the layout lacks this id.
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    leftActionTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CashAdvanceFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    leftActionTextView = null;

    super.unbind();
  }
}
