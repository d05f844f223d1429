/*
 * Wires four views of the order preferences fragment (imageView, continueButton, button1 and
 * button2) to the fragment's single onClick(View) handler, on top of the base fragment binding.
 * Each view gets its own debouncing listener. Because all four call the same method with the
 * clicked view, the fragment must tell them apart by that view. Binding calls super first; unbind
 * clears these four views before calling super.unbind.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class OrderPreferencesFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public OrderPreferencesFragment target;

  public View imageView;

  public View continueButton;

  public View button1;

  public View button2;

  public OrderPreferencesFragment_ViewBinding(final OrderPreferencesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain all four views for
    // construction to succeed.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onClick'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'onClick'");
    button1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imageView.setOnClickListener(null);
    imageView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;

    super.unbind();
  }
}
