/*
 * Butter Knife binding for the detail activity: after the base binding handles the inherited
 * views, it wires the header's left action image to the activity's onClick, and unbind detaches
 * that listener before handing on to the base class unbind.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public class ArReportsDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public ArReportsDetailActivity target;

  public View leftActionView;

  public ArReportsDetailActivity_ViewBinding(final ArReportsDetailActivity target, View source) {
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
    // target is cleared first so a second unbind throws at the check above.
    target = null;

    leftActionView.setOnClickListener(null);
    leftActionView = null;

    super.unbind();
  }
}
