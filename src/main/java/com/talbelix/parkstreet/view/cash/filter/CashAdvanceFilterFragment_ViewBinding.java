/*
 * Binds the filter fragment's views and clicks. It writes the sort dropdown and the date range
 * view into the fragment's fields, casting each one to its declared type. Clicks on the date range
 * view and the apply button both go to the fragment's single onClick, which tells them apart by
 * id. Both clickable views are kept so unbind can remove their listeners. Unbind also sets the
 * fragment's view fields to null, so the fragment must not touch them until a new view is bound; a
 * second unbind throws.
 */
package com.talbelix.parkstreet.view.cash.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CashAdvanceFilterFragment_ViewBinding implements Unbinder {
  public CashAdvanceFilterFragment target;

  public View dateRangeView;

  public View applyButtonView;

  public CashAdvanceFilterFragment_ViewBinding(final CashAdvanceFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.sortByDropdown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.sortByDropdown, "field 'sortByDropdown'"), R.id.sortByDropdown, "field 'sortByDropdown'", CustomSpinner.class);
    // This one view backs both the field and a click listener, so it is found once and then reused
    // for both.
    view = ViewBindingUtils.findRequiredView(source, R.id.dateRangeTextView, "field 'dateRangeTextView' and method 'onClick'");
    target.dateRangeTextView = ViewBindingUtils.castView(view, R.id.dateRangeTextView, "field 'dateRangeTextView'", TextView.class);
    dateRangeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.applyButton, "method 'onClick'");
    applyButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CashAdvanceFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortByDropdown = null;
    target.dateRangeTextView = null;

    dateRangeView.setOnClickListener(null);
    dateRangeView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
