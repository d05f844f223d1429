/*
 * Connects DateRangeDropDownFragment to its inflated view. The constructor finds the two spinners
 * and two buttons in source, stores the spinners in the fragment's fields, and routes their item
 * selections and clicks to the fragment's handler methods. unbind reverses this by clearing the
 * fragment's fields and every listener set here, and it may run once per instance.
 */
package com.talbelix.parkstreet.view.comman;

import android.view.View;
import android.widget.AdapterView;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class DateRangeDropDownFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null marks an instance that is already unbound.
   */
  public DateRangeDropDownFragment target;

  /**
   * Held so that unbind can detach the listeners from the same views.
   */
  public View viewStartDateSpinner;

  public View viewEndDateSpinner;

  public View viewConfirmDateButton;

  public View viewCloseImageView;

  public DateRangeDropDownFragment_ViewBinding(final DateRangeDropDownFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.startDateSpinner, "field 'startDateSpinner' and method 'onStartDateSelected'");
    target.startDateSpinner = ViewBindingUtils.castView(view, R.id.startDateSpinner, "field 'startDateSpinner'", CustomSpinner.class);
    viewStartDateSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onStartDateSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.endDateSpinner, "field 'endDateSpinner' and method 'onEndDateSelected'");
    target.endDateSpinner = ViewBindingUtils.castView(view, R.id.endDateSpinner, "field 'endDateSpinner'", CustomSpinner.class);
    viewEndDateSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onEndDateSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The confirm button and close image have no field in the fragment; only their views are kept,
    // for unbind.
    view = ViewBindingUtils.findRequiredView(source, R.id.confirmDateButton, "method 'onClick'");
    viewConfirmDateButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.closeImageView, "method 'onClick'");
    viewCloseImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DateRangeDropDownFragment target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.startDateSpinner = null;
    target.endDateSpinner = null;

    ((AdapterView<?>) viewStartDateSpinner).setOnItemSelectedListener(null);
    viewStartDateSpinner = null;
    ((AdapterView<?>) viewEndDateSpinner).setOnItemSelectedListener(null);
    viewEndDateSpinner = null;
    viewConfirmDateButton.setOnClickListener(null);
    viewConfirmDateButton = null;
    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;

    // The base binding is unbound last, after this class's own views are released.
    super.unbind();
  }
}
