/*
 * Fills the view fields of ColaFragment by resource id after the base fragment's bindings. It
 * wires the advanced-filter view's click to onAdvanceFilterButtonClicked. unbind clears those
 * fields, detaches the listener and then lets the base class clear its own bindings. Like other
 * bindings, it can be unbound only once.
 */
package com.talbelix.parkstreet.view.colas;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class ColaFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ColaFragment target;

  public View advanceFilterView;

  public ColaFragment_ViewBinding(final ColaFragment target, View source) {
    // The base class binds its own fields first, so the fields below are added on top of it.
    super(target, source);

    this.target = target;

    View view;
    target.searchEditText = c_2.b(c_2.c(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.noDataTextView = c_2.b(c_2.c(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.recyclerView = c_2.b(c_2.c(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = c_2.b(c_2.c(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // headerView is declared as a plain View, so it is assigned without a type check.
    target.headerView = c_2.c(source, R.id.headerView, "field 'headerView'");
    target.headerToolBar = c_2.b(c_2.c(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = c_2.b(c_2.c(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
    // The advanced-filter view is not a field on the fragment. It is kept here only so that unbind
    // can remove its listener.
    view = c_2.c(source, R.id.advanceFilterTextView, "method 'onAdvanceFilterButtonClicked'");
    advanceFilterView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onAdvanceFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ColaFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of repeating the work.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.noDataTextView = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.headerView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    advanceFilterView.setOnClickListener(null);
    advanceFilterView = null;

    // The base unbind runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
