/*
 * Binds GalsaNexFragment's views and its filter click on top of the base fragment's bindings. The
 * constructor lets the superclass bind first, then finds each required view by id and casts it to
 * the field's type. It also hooks the advanceFilterTextView click to the fragment's onClick, which
 * asks the presenter to open the filters. unbind works in the opposite order: it clears the
 * fields, detaches the click listener and finally lets the superclass clear its own bindings.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class GalsaNexFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public GalsaNexFragment target;

  /**
   * Kept so unbind can detach the click listener, since the fragment itself has no field for this
   * view.
   */
  public View advanceFilterView;

  public GalsaNexFragment_ViewBinding(final GalsaNexFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerView = ViewBindingUtils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.noDataTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    target.searchEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.headerToolBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
    target.resultsTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView( source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView( source, R.id.advanceFilterTextView, "method 'onClick'");
    advanceFilterView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GalsaNexFragment target = this.target;
    // A second unbind throws, because the stored target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.noDataTextView = null;
    target.searchEditText = null;
    target.recyclerView = null;
    target.headerToolBar = null;
    target.resultsTextView = null;

    advanceFilterView.setOnClickListener(null);
    advanceFilterView = null;

    super.unbind();
  }
}
