/*
 * Connects two header views of the filter activity to its handlers, on top of the base activity
 * binding. The image view calls onClick and the text view calls onResetClick, each through a
 * debouncing listener. The superclass constructor runs first, and unbind releases these two views
 * before handing off to super.unbind.
 */
package com.talbelix.parkstreet.view.marketPlace.filters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

public final class MarketPlaceFilterActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  public MarketPlaceFilterActivity target;

  public View leftActionImageView;

  public View leftActionTextView;

  public MarketPlaceFilterActivity_ViewBinding(final MarketPlaceFilterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onClick'");
    leftActionImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftActionTextView, "method 'onResetClick'");
    leftActionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    // Base bindings are released last, after this class has cleared its own views.
    super.unbind();
  }
}
