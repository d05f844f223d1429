/*
 * Connects three required buttons in a fragment's view to the fragment's single onViewClick
 * handler, extending the base binding, and later tears those links down. The constructor lets the
 * base bind first. It then looks up each button by id, keeps it in a field and gives it a
 * debouncing listener that forwards the clicked view, so the handler tells the buttons apart by
 * that view. unbind may run only once: it drops the listeners and references, then hands over to
 * the base.
 */
package com.talbelix.parkstreet.view.quavetro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class CalculationTypeFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Non-null while bound, and unbind uses it as the flag that the bindings are still live.
   */
  public CalculationTypeFragment target49;

  public View fobButton;

  public View grossMarginButton;

  public View costPlusButton;

  public CalculationTypeFragment_ViewBinding(final CalculationTypeFragment target,
      View source) {
    super(target, source);

    this.target49 = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted method name only
    // labels that error.
    view = Utils.findRequiredView(source, R.id.selectFobButton, "method 'onViewClick'");
    this.fobButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectGrossMarginButton, "method 'onViewClick'");
    this.grossMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCostPlusButton, "method 'onViewClick'");
    this.costPlusButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target before the views means a second unbind fails here instead of
    // dereferencing the nulled button fields.
    if (this.target49 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target49 = null;

      this.fobButton.setOnClickListener(null);
      this.fobButton = null;
      this.grossMarginButton.setOnClickListener(null);
      this.grossMarginButton = null;
      this.costPlusButton.setOnClickListener(null);
      this.costPlusButton = null;

    // The base clears its own bindings last, after this class has released its buttons.
    super.unbind();
  }
}
