/*
 * Wires the required next button in a fragment's view to the fragment's onViewClick through a
 * debouncing listener, and unbind, callable once, removes the listener and clears both references.
 */
package com.talbelix.parkstreet.view.quavetro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public final class ProductDetailsFragment_ViewBinding implements Unbinder {
  public ProductDetailsFragment target;

  public View nextButton;

  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'onViewClick'");
    this.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call fails rather than touching cleared
    // fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      this.nextButton.setOnClickListener(null);
      this.nextButton = null;

  }
}
