/*
 * Extends the base activity binding with the header's left action image, whose debounced clicks
 * call CashDetailActivity.onClick with the clicked view; unbind detaches that listener before the
 * base class clears its own bindings, and throws if called twice.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class CashDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public CashDetailActivity target;

  public View leftActionView;

  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    // The base binding runs first, binding whatever BaseViewActivity declares.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftActionView.setOnClickListener(null);
    leftActionView = null;

    super.unbind();
  }
}
