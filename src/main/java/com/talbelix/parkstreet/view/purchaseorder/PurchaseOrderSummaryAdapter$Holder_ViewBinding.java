/*
 * Attaches click handling to a purchase-order row and removes it again. The constructor looks up
 * each id in source, keeps every view it finds in views and gives it a debouncing listener that
 * forwards to target, so the id check belongs to target.onButtonClicked. unbind clears those
 * listeners and the list.
 */
package com.talbelix.parkstreet.view.purchaseorder;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Connects the six clickable ids of a purchase-order row to Holder.onButtonClicked. Every id is
 * optional: an id absent from the layout gets no listener.
 */
public final class PurchaseOrderSummaryAdapter$Holder_ViewBinding implements Unbinder {
  public PurchaseOrderSummaryAdapter.Holder target;

  public final List<View> views = new ArrayList<>();

  public PurchaseOrderSummaryAdapter$Holder_ViewBinding(final PurchaseOrderSummaryAdapter.Holder target, View source) {
    this.target = target;
    for (int id : new int[]{R.id.notesLinear, R.id.invoiceLinear, R.id.reviewApproveButton, R.id.upArrowImageView,
        R.id.downArrowImageView, R.id.shipmentIdTextView}) {
      View view = source.findViewById(id);
      if (view != null) {
        views.add(view);
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onButtonClicked(p0);
          }
        });
      }
    }
  }

  @Override
  public void unbind() {
    // target is nulled below, so a second unbind throws instead of running twice; only views found
    // in the constructor lose their listeners.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    for (View view : views) {
      view.setOnClickListener(null);
    }
    views.clear();
  }
}
