/*
 * Fills the ten @BindView fields of FenbeRenFragment from the inflated view. It also routes clicks
 * on the advance filter text and the add shipment button to the fragment's onClick, through
 * debouncing listeners. A lookup throws if an id is missing, and castView throws if the view found
 * is not of the field's type. unbind nulls the fields, detaches both listeners and then unbinds
 * the base class. A second unbind throws.
 */
package com.talbelix.parkstreet.view.fenberen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FenbeRenFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Cleared by unbind; its null marks the bindings as released.
   */
  public FenbeRenFragment target;

  public View viewAddShipment;

  public View viewAdvanceFilter;

  public FenbeRenFragment_ViewBinding(final FenbeRenFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "field 'advanceFilterTextView' and method 'onClick'");
    target.advanceFilterTextView = Utils.castView(view, R.id.advanceFilterTextView, "field 'advanceFilterTextView'", TextView.class);
    // Kept only so unbind can detach the listener from this view.
    this.viewAdvanceFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The add button is bound the same way as the filter text: field, kept view, then debounced
    // click.
    view = Utils.findRequiredView(source, R.id.addShipmentButton, "field 'addShipmentButton' and method 'onClick'");
    target.addShipmentButton = Utils.castView(view, R.id.addShipmentButton, "field 'addShipmentButton'", FloatingActionButton.class);
    this.viewAddShipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.headerToolBar = Utils.castView(Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been set to null.
    FenbeRenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.advanceFilterTextView = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.appBarLayout = null;
    target.addShipmentButton = null;
    target.noDataTextView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    // The listeners are removed after the fields are nulled; these views are reached through this
    // binding's own fields.
    viewAdvanceFilter.setOnClickListener(null);
    viewAdvanceFilter = null;
    viewAddShipment.setOnClickListener(null);
    viewAddShipment = null;

    // The base class is unbound last, after this class has released what it bound.
    super.unbind();
  }
}
