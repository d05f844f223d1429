/*
 * Binds the advanced filter fragment's eight filter views so that a click on any of them calls the
 * fragment's onViewClick with the clicked view, which picks the action by view id. The parent
 * constructor sets up the base fragment bindings first. They are released last, after unbind has
 * detached and cleared each of the eight views here.
 */
package com.talbelix.parkstreet.view.chargeback.advancefilter;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public final class ChargebacksAdvanceFilterFragment_ViewBinding extends
    BaseViewFragment_ViewBinding {
  /**
   * unbind clears this first, so a second unbind call throws instead of touching views that are
   * already null.
   */
  public ChargebacksAdvanceFilterFragment target;

  public View statusTextView;

  public View clientsTextView;

  public View paymentStatusDropdownTextView;

  public View marketTextView;

  public View effectiveDateTextView;

  public View dueDateTextView;

  public View applyButton;

  public View datePostedTextView;

  public ChargebacksAdvanceFilterFragment_ViewBinding(final ChargebacksAdvanceFilterFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every listener forwards the clicked view itself because onViewClick tells the fields apart
    // by id; the string argument names that handler.
    view = ViewBindingUtils.findRequiredView(source, R.id.statusTextView, "method 'onViewClick'");
    statusTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.clientsTextView, "method 'onViewClick'");
    clientsTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.paymentStatusDropdownTextView, "method 'onViewClick'");
    paymentStatusDropdownTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.marketTextView, "method 'onViewClick'");
    marketTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.effectiveDateTextView, "method 'onViewClick'");
    effectiveDateTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.dueDateTextView, "method 'onViewClick'");
    dueDateTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The apply button goes through the same shared handler as the fields, where it maps to its
    // own presenter call.
    view = ViewBindingUtils.findRequiredView(source, R.id.applyButton, "method 'onViewClick'");
    applyButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Date posted is the last field bound, and onViewClick sends it to the presenter's
    // refreshList.
    view = ViewBindingUtils.findRequiredView(source, R.id.datePostedTextView, "method 'onViewClick'");
    datePostedTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Each view loses its listener before its reference is dropped, so no view keeps calling into a
   * fragment whose bindings are gone.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    statusTextView.setOnClickListener(null);
    statusTextView = null;
    clientsTextView.setOnClickListener(null);
    clientsTextView = null;
    paymentStatusDropdownTextView.setOnClickListener(null);
    paymentStatusDropdownTextView = null;
    marketTextView.setOnClickListener(null);
    marketTextView = null;
    effectiveDateTextView.setOnClickListener(null);
    effectiveDateTextView = null;
    dueDateTextView.setOnClickListener(null);
    dueDateTextView = null;
    applyButton.setOnClickListener(null);
    applyButton = null;
    datePostedTextView.setOnClickListener(null);
    datePostedTextView = null;

    super.unbind();
  }
}
