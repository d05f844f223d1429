/*
 * Wires a tap on the row's dropdownAnswer view to the holder's onClick, and removes that wiring on
 * unbind. The constructor keeps the holder and the found view. Unbind must follow construction and
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public final class ProductLocationAdapter$Holder_ViewBinding implements Unbinder {
  public ProductLocationAdapter.Holder target;

  public View dropdownAnswerView;

  public ProductLocationAdapter$Holder_ViewBinding(final ProductLocationAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.dropdownAnswer, "method 'onClick'");
    dropdownAnswerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductLocationAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    dropdownAnswerView.setOnClickListener(null);
    dropdownAnswerView = null;
  }
}
