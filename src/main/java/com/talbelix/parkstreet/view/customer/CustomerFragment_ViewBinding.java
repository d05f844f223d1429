/*
 * Attaches a CustomerFragment to its inflated layout. The constructor first lets the base binding
 * attach its shared fields, then looks up each required view by id, casts it to the field's type
 * and stores it on the fragment. It also wires two clickable views to the fragment's onClicked.
 * References to those two views are kept so unbind can detach their listeners. unbind may run only
 * once: it clears the fragment's fields and listeners, then hands off to the base unbind.
 */
package com.talbelix.parkstreet.view.customer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.parkstreet.R;

public class CustomerFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public CustomerFragment target;

  /**
   * Held only so unbind can remove the click listener that the constructor sets.
   */
  public View advanceFilterView;

  public View retryButton;

  public CustomerFragment_ViewBinding(CustomerFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a SearchBar; the quoted text names the field in that error.
    target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // headerView and retryView stay plain View fields, so no cast is needed and any view type with
    // that id is accepted.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.retryView = Utils.findRequiredView(source, R.id.rl_retry, "field 'retryView'");
    target.headerToolBar = Utils.castView(Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
    target.stepView = Utils.castView(Utils.findRequiredView(source, R.id.stepView, "field 'stepView'"), R.id.stepView, "field 'stepView'", StepView.class);

    // Both clickable views route to the same onClicked, so the fragment must tell them apart by
    // the clicked view's id; the debouncing listener ignores a repeat tap that follows in quick
    // succession.
    View view;
    view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onClicked'");
    advanceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onClicked'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.noDataTextView = null;
    target.recyclerView = null;
    target.headerView = null;
    target.appBarLayout = null;
    target.retryView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;
    target.stepView = null;

    // The anonymous listeners hold the fragment, so removing them drops the views' reference to
    // it.
    advanceFilterView.setOnClickListener(null);
    advanceFilterView = null;
    retryButton.setOnClickListener(null);
    retryButton = null;

    // Base fields are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
