/*
 * Binds the fragment's views from its inflated layout and routes clicks on the add-shipment button
 * and the advanced-filter view to the fragment's onClick. Each field is looked up by id and cast
 * to its declared type, so a missing or mistyped view fails at bind time. unbind clears the fields
 * and the listeners and throws if it is called a second time.
 */
package com.talbelix.parkstreet.view.internationalshipping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternationalShippingFragment_ViewBinding implements Unbinder {
  public InternationalShippingFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are set to null.
   */
  public View addShipmentButtonView;

  public View advanceFilterView;

  public InternationalShippingFragment_ViewBinding(final InternationalShippingFragment target,
      View source) {
    this.target = target;

    View view;
    // headerView and loadingView are declared as plain View, so they need no cast.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.progressLoad, "field 'loadingView'");
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The same view fills the button field and receives the click listener; the lookup's
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.addShipmentButton, "field 'addShipmentButton' and method 'onClick'");
    target.addShipmentButton = Utils.castView(view, R.id.addShipmentButton, "field 'addShipmentButton'", FloatingActionButton.class);
    addShipmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.headerToolBar = Utils.castView(Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
    // The filter view has no field in the fragment, and only its click is bound.
    view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onClick'");
    advanceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InternationalShippingFragment target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.loadingView = null;
    target.appBarLayout = null;
    target.addShipmentButton = null;
    target.noDataTextView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    addShipmentButtonView.setOnClickListener(null);
    addShipmentButtonView = null;
    advanceFilterView.setOnClickListener(null);
    advanceFilterView = null;
  }
}
