/*
 * Binds the views and the filter click handler of SalesInVoiceFragment on top of the bindings its
 * base class sets up. The constructor calls the base binding first, then resolves six views by id
 * and registers a click listener on the advance filter view that forwards to
 * onFilterButtonClicked. unbind clears those fields and the listener before handing over to the
 * base unbind, and it may run only once.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

public class SalesInVoiceFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SalesInVoiceFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  public View advanceFilterView;

  public SalesInVoiceFragment_ViewBinding(final SalesInVoiceFragment target, View source) {
    super(target, source);

    this.target = target;

    // headerView is typed as a plain View, so it is stored without the type check that the other
    // lookups perform.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.headerToolBar = Utils.castView(Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
    // The filter view is looked up only to attach the listener; it is not stored on the fragment.
    View view = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
    advanceFilterView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before it calls the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SalesInVoiceFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.noDataTextView = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    // Removing the listener stops later clicks from reaching a fragment whose views have been
    // released.
    advanceFilterView.setOnClickListener(null);
    advanceFilterView = null;

    // The base binding is released last, reversing the order the constructor used.
    super.unbind();
  }
}
