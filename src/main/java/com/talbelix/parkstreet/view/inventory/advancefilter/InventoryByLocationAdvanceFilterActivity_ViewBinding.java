/*
 * Connects the activity's two header views to its click handlers through debounced listeners: the
 * left image calls onClick and the left text view calls onResetClick. Both views are looked up as
 * required, so a layout missing either id fails in the constructor. unbind detaches both listeners
 * before passing on to the base binding.
 */
package com.talbelix.parkstreet.view.inventory.advancefilter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InventoryByLocationAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public InventoryByLocationAdvanceFilterActivity targetActivity;

  public View leftActionImageView;

  public View leftActionTextView;

  public InventoryByLocationAdvanceFilterActivity_ViewBinding(final InventoryByLocationAdvanceFilterActivity target,
      View source) {
    super(target, source);

    this.targetActivity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    this.leftActionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    this.leftActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryByLocationAdvanceFilterActivity target = this.targetActivity;
    // A second unbind throws, because the first one clears targetActivity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetActivity = null;

    // Removing the listeners drops the views' link back to the activity, which the anonymous
    // listeners hold through target.
    this.leftActionImageView.setOnClickListener(null);
    this.leftActionImageView = null;

    this.leftActionTextView.setOnClickListener(null);
    this.leftActionTextView = null;

    super.unbind();
  }
}
