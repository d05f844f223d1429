/*
 * Connects the activity's two toolbar controls to its handlers: the back image calls onClick and
 * the reset text calls onResetClick. Both views are kept so that unbind can detach their
 * listeners. unbind clears the target first, so a second call throws IllegalStateException, and it
 * removes this class's listeners before handing over to the base unbind.
 */
package com.talbelix.parkstreet.view.colas.filters;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class ColaFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public ColaFilterActivity target;

  public View view19;

  public View view20;

  public ColaFilterActivity_ViewBinding(final ColaFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    view19 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    view20 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;

    super.unbind();
  }
}
