/*
 * Looks up each view the fragment needs in the inflated layout, casts it to the field's type and
 * stores it on the fragment, and routes clicks on the advanced-filter view to
 * onFilterButtonClicked. unbind reverses this: it clears every field, detaches the click listener
 * and then lets the base binding clear its own. A second unbind throws, because the first one
 * nulls the target.
 */
package com.talbelix.parkstreet.view.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

public class InventoryByLocationFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public InventoryByLocationFragment target;

  public View advanceFilterButton;

  public InventoryByLocationFragment_ViewBinding(final InventoryByLocationFragment target,
      View source) {
    // The base binding runs first, so its fields are set before this class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message, and castView throws if the view found has another type.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'"
        , SearchBar.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", 
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = Utils.castView(view, R.id.appBarLayout, "field 'appBarLayout'", 
        AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'");
    target.noDataTextView = Utils.castView(view, R.id.noDataTextView, "field 'noDataTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'");
    target.headerToolBar = Utils.castView(view, R.id.headerToolBar, "field 'headerToolBar'", 
        ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'");
    target.resultsTextView = Utils.castView(view, R.id.resultsTextView, "field 'resultsTextView'", 
        TextView.class);
    view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
    advanceFilterButton = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens the filter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryByLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    target.headerView = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.noDataTextView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    // Removing the listener drops the anonymous class's reference to the fragment from the view.
    advanceFilterButton.setOnClickListener(null);
    advanceFilterButton = null;

    super.unbind();
  }
}
