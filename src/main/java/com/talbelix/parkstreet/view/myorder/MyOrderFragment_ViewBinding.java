/*
 * Binds two required views in the fragment layout so that a click on either one reaches
 * target.onViewClick through a DebouncingOnClickListener. The constructor runs the base binding
 * first, then its own. unbind clears target, detaches both listeners and drops the view references
 * before calling super.unbind last, so the base bindings are released after these.
 */
package com.talbelix.parkstreet.view.myorder;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MyOrderFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public MyOrderFragment target;

  public View advanceFilterTextView;

  public View addOrderButton;

  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onViewClick'");
    this.advanceFilterTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOrderButton, "method 'onViewClick'");
    this.addOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a second unbind call fails fast with this exception instead of
    // touching views that have already been released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.advanceFilterTextView.setOnClickListener(null);
    this.advanceFilterTextView = null;
    this.addOrderButton.setOnClickListener(null);
    this.addOrderButton = null;

    super.unbind();
  }
}
