/*
 * Fills a row holder's seven text fields from the row layout and sends clicks on the show-more
 * view to the holder's onShowMoreButtonClicked. unbind clears the fields and the listener and
 * throws if called a second time. It implements Unbinder directly, so there is no base binding to
 * run before or after it.
 */
package com.talbelix.parkstreet.view.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class InventoryByLocationSummaryAdapter$Holder_ViewBinding implements Unbinder {
  public InventoryByLocationSummaryAdapter.Holder target;

  public View showMoreView;

  public InventoryByLocationSummaryAdapter$Holder_ViewBinding(
      final InventoryByLocationSummaryAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the row layout lacks the id or holds a
    // view of another type.
    view = Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'");
    target.customerTextView = Utils.castView(view, R.id.customerTextView, "field 'customerTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.totalOnHandTextView, "field 'totalOnHandTextView'");
    target.totalOnHandTextView = Utils.castView(view, R.id.totalOnHandTextView, "field 'totalOnHandTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.totalAvailableTextView, "field 'totalAvailableTextView'");
    target.totalAvailableTextView = Utils.castView(view, R.id.totalAvailableTextView, "field 'totalAvailableTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.inventoryProductCodeTextView, "field 'inventoryProductCodeTextView'");
    target.inventoryProductCodeTextView = Utils.castView(view, R.id.inventoryProductCodeTextView, "field 'inventoryProductCodeTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.brandTextView, "field 'brandTextView'");
    target.brandTextView = Utils.castView(view, R.id.brandTextView, "field 'brandTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.subBrandTextView, "field 'subBrandTextView'");
    target.subBrandTextView = Utils.castView(view, R.id.subBrandTextView, "field 'subBrandTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.subBrandProductTextView, "field 'subBrandProductTextView'");
    target.subBrandProductTextView = Utils.castView(view, R.id.subBrandProductTextView, "field 'subBrandProductTextView'", 
        TextView.class);
    // The show-more view is only wired for clicks and has no field on the holder; keeping it here
    // lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.showmoreTextView, "method 'onShowMoreButtonClicked'");
    showMoreView = view;
    // Debouncing ignores further clicks until the current one has been handled, so a double tap
    // opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryByLocationSummaryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the check above catch a second unbind.
    this.target = null;

    target.customerTextView = null;
    target.totalOnHandTextView = null;
    target.totalAvailableTextView = null;
    target.inventoryProductCodeTextView = null;
    target.brandTextView = null;
    target.subBrandTextView = null;
    target.subBrandProductTextView = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
