/*
 * Connects the activity's header buttons to its handlers. The left image calls onClick, which goes
 * back, and the left text calls onResetClick. unbind detaches both and then lets the base binding
 * release its own views.
 */
package com.talbelix.parkstreet.view.arreports.filter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArAdvanceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public ArAdvanceFilterActivity target;

  public View leftActionImageView;

  public View leftActionTextView;

  public ArAdvanceFilterActivity_ViewBinding(ArAdvanceFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the decor view, so both header buttons must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    this.leftActionImageView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    this.leftActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArAdvanceFilterActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.leftActionImageView.setOnClickListener(null);
    this.leftActionImageView = null;
    this.leftActionTextView.setOnClickListener(null);
    this.leftActionTextView = null;

    super.unbind();
  }
}
