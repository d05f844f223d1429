/*
 * Wires the filter fragment's layout to its fields and click handler. Each required view is looked
 * up by id, type-checked and stored in the fragment. Clicks on the nine tappable rows and the
 * Apply button all go to the fragment's single onClick. The dropdown and the three switches are
 * bound as fields only, with no listeners. unbind nulls the fragment's fields, detaches every
 * listener it set, drops its own references and refuses to run twice.
 */
package com.talbelix.parkstreet.view.arreports.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArAdvanceFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes any second unbind throw.
   */
  public ArAdvanceFilterFragment target;

  /**
   * These ten references exist so unbind can remove the listeners. unbind nulls the fragment's own
   * fields first, so it cannot reach the views through them.
   */
  public View stateView;

  public View invoiceStatusView;

  public View invoiceDateView;

  public View dueDateView;

  public View customerView;

  public View customerTypeView;

  public View delinquencyView;

  public View confirmPaymentView;

  public View delinquencyReportDateView;

  public View applyButtonView;

  public ArAdvanceFilterFragment_ViewBinding(final ArAdvanceFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // CustomSpinner. A broken layout therefore fails at bind time rather than at first use.
    target.sortByDropdown = Utils.castView(Utils.findRequiredView(source, R.id.sortByDropdown, "field 'sortByDropdown'"), R.id.sortByDropdown, "field 'sortByDropdown'", CustomSpinner.class);
    // Each row view serves twice: as a typed field in the fragment and as the click source whose
    // id onClick switches on.
    view = Utils.findRequiredView(source, R.id.stateTextview, "field 'stateTextview' and method 'onClick'");
    target.stateTextview = Utils.castView(view, R.id.stateTextview, "field 'stateTextview'", TextView.class);
    stateView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoiceStatusTextView, "field 'invoiceStatusTextView' and method 'onClick'");
    target.invoiceStatusTextView = Utils.castView(view, R.id.invoiceStatusTextView, "field 'invoiceStatusTextView'", TextView.class);
    invoiceStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoiceDateTextView, "field 'invoiceDateTextView' and method 'onClick'");
    target.invoiceDateTextView = Utils.castView(view, R.id.invoiceDateTextView, "field 'invoiceDateTextView'", TextView.class);
    invoiceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dueDateTextView, "field 'dueDateTextView' and method 'onClick'");
    target.dueDateTextView = Utils.castView(view, R.id.dueDateTextView, "field 'dueDateTextView'", TextView.class);
    dueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerTextview, "field 'customerTextview' and method 'onClick'");
    target.customerTextview = Utils.castView(view, R.id.customerTextview, "field 'customerTextview'", TextView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerTypeTextview, "field 'customerTypeTextview' and method 'onClick'");
    target.customerTypeTextview = Utils.castView(view, R.id.customerTypeTextview, "field 'customerTypeTextview'", TextView.class);
    customerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delinquencyTextview, "field 'delinquencyTextview' and method 'onClick'");
    target.delinquencyTextview = Utils.castView(view, R.id.delinquencyTextview, "field 'delinquencyTextview'", TextView.class);
    delinquencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmPaymentTextview, "field 'confirmPaymentTextview' and method 'onClick'");
    target.confirmPaymentTextview = Utils.castView(view, R.id.confirmPaymentTextview, "field 'confirmPaymentTextview'", TextView.class);
    confirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delinquencyReportDateTextview, "field 'delinquencyReportDateTextview' and method 'onClick'");
    target.delinquencyReportDateTextview = Utils.castView(view, R.id.delinquencyReportDateTextview, "field 'delinquencyReportDateTextview'", TextView.class);
    delinquencyReportDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switches get no listener; the fragment's is methods read their state on demand.
    target.noNotesCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.isInvoiceNoNoteSwitch, "field 'noNotesCheckBox'"), R.id.isInvoiceNoNoteSwitch, "field 'noNotesCheckBox'", SwitchCompat.class);
    target.exemptsFromArCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.isInvoiceExcemptSwitch, "field 'exemptsFromArCheckBox'"), R.id.isInvoiceExcemptSwitch, "field 'exemptsFromArCheckBox'", SwitchCompat.class);
    target.resolutionCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.isResolutionInProgressSwitch, "field 'resolutionCheckBox'"), R.id.isResolutionInProgressSwitch, "field 'resolutionCheckBox'", SwitchCompat.class);
    // The Apply button has no field in the fragment, only the click route, so its reference is
    // held here alone.
    view = Utils.findRequiredView(source, R.id.applyButton, "method 'onClick'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArAdvanceFilterFragment target = this.target;
    // Nulling target first marks the binding as released, so a repeated call hits the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment outlives its view, so clearing these fields stops the destroyed view hierarchy
    // from staying reachable through the fragment.
    target.sortByDropdown = null;
    target.stateTextview = null;
    target.invoiceStatusTextView = null;
    target.invoiceDateTextView = null;
    target.dueDateTextView = null;
    target.customerTextview = null;
    target.customerTypeTextview = null;
    target.delinquencyTextview = null;
    target.confirmPaymentTextview = null;
    target.delinquencyReportDateTextview = null;
    target.noNotesCheckBox = null;
    target.exemptsFromArCheckBox = null;
    target.resolutionCheckBox = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reference the fragment.
    this.stateView.setOnClickListener(null);
    this.stateView = null;
    this.invoiceStatusView.setOnClickListener(null);
    this.invoiceStatusView = null;
    this.invoiceDateView.setOnClickListener(null);
    this.invoiceDateView = null;
    this.dueDateView.setOnClickListener(null);
    this.dueDateView = null;
    this.customerView.setOnClickListener(null);
    this.customerView = null;
    this.customerTypeView.setOnClickListener(null);
    this.customerTypeView = null;
    this.delinquencyView.setOnClickListener(null);
    this.delinquencyView = null;
    this.confirmPaymentView.setOnClickListener(null);
    this.confirmPaymentView = null;
    this.delinquencyReportDateView.setOnClickListener(null);
    this.delinquencyReportDateView = null;
    this.applyButtonView.setOnClickListener(null);
    this.applyButtonView = null;
  }
}
