/*
 * Binds the filter fragment's apply button to the fragment's onClick$presentation_prodRelease
 * handler, passing the clicked view, on top of the base fragment binding. unbind throws if called
 * twice; otherwise it clears the listener and the view before calling super.unbind.
 */
package com.talbelix.parkstreet.view.marketPlace.filters;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class MarketPlaceFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public MarketPlaceFilterFragment target;

  public View applyButton;

  public MarketPlaceFilterFragment_ViewBinding(final MarketPlaceFilterFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.applyButton, "method 'onClick$presentation_prodRelease'");
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick$presentation_prodRelease(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyButton.setOnClickListener(null);
    applyButton = null;

    super.unbind();
  }
}
