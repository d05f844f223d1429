/*
 * Connects the clickable parts of one order row to MyOrderSummaryAdapter.Holder.onButtonClicked,
 * which tells the views apart by id. Each of the six views is optional: if it is not in the
 * inflated row, its field stays null and no listener is set. unbind undoes this in the same order,
 * checking each field for null. It also marks the binding as spent, so it can run only once.
 */
package com.talbelix.parkstreet.view.myorder;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;

public final class MyOrderSummaryAdapter$Holder_ViewBinding implements Unbinder {
  public MyOrderSummaryAdapter.Holder target;

  public View rejectTextView;

  public View notesLinear;

  public View invoiceLinear;

  public View approveTextView;

  public View reviewApproveButton;

  public View downArrowImageView;

  /**
   * Runs from ButterKnife.bind in the Holder constructor, once for each created row view, not on
   * every rebind.
   */
  public MyOrderSummaryAdapter$Holder_ViewBinding(final MyOrderSummaryAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // findViewById is used instead of a required lookup because onButtonClicked is marked
    // @Optional, so a layout without this view is accepted.
    view = source.findViewById(R.id.rejectTextView);
    if (view != null) {
      this.rejectTextView = view;
      // The debouncing listener drops rapid repeat taps, so a quick double tap on reject produces
      // one listener call rather than two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.notesLinear);
    if (view != null) {
      this.notesLinear = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.invoiceLinear);
    if (view != null) {
      this.invoiceLinear = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.approveTextView);
    if (view != null) {
      this.approveTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.reviewApproveButton);
    if (view != null) {
      this.reviewApproveButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.downArrowImageView);
    if (view != null) {
      this.downArrowImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onButtonClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice, because target is the only state that marks the binding as
    // live.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The null checks match the optional lookups in the constructor, since a view that was never
    // found has no listener to remove.
    if (this.rejectTextView != null) {
      this.rejectTextView.setOnClickListener(null);
      this.rejectTextView = null;
    }
    if (this.notesLinear != null) {
      this.notesLinear.setOnClickListener(null);
      this.notesLinear = null;
    }
    if (this.invoiceLinear != null) {
      this.invoiceLinear.setOnClickListener(null);
      this.invoiceLinear = null;
    }
    if (this.approveTextView != null) {
      this.approveTextView.setOnClickListener(null);
      this.approveTextView = null;
    }
    if (this.reviewApproveButton != null) {
      this.reviewApproveButton.setOnClickListener(null);
      this.reviewApproveButton = null;
    }
    // Unlike the fragment binding, there is no superclass binding to release here, because this
    // class implements Unbinder directly.
    if (this.downArrowImageView != null) {
      this.downArrowImageView.setOnClickListener(null);
      this.downArrowImageView = null;
    }
  }
}
