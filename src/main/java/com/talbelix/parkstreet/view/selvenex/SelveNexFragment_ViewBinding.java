/*
 * Binds SelveNexFragment's views by id into its public fields and wires the advance-filter click
 * to onAdvanceFilterButtonClicked, then undoes both in unbind. Each lookup is required, so a view
 * missing from the inflated layout, or one of the wrong type, fails at bind time rather than later
 * at use.
 */
package com.talbelix.parkstreet.view.selvenex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SelveNexFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    /**
     * Cleared in unbind; a null target marks the binding as released.
     */
    public SelveNexFragment target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    public View advanceFilterView;

    public SelveNexFragment_ViewBinding(final SelveNexFragment target, View source) {
        // The base binding handles the base fragment's own views first.
        super(target, source);
        this.target = target;
        target.searchEditText = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
        target.noDataTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
        target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appBarLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // headerView is stored as a plain View, so it needs no cast.
        target.headerView = ViewBindingUtils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.headerToolBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
        target.resultsTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
        // The description names the method this view serves and appears in the error if the view
        // is missing.
        View view = ViewBindingUtils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onAdvanceFilterButtonClicked'");
        advanceFilterView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onAdvanceFilterButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelveNexFragment target = this.target;
        if (target == null) {
            // A second unbind fails fast here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind takes the error path above.
        this.target = null;

        target.searchEditText = null;
        target.noDataTextView = null;
        target.recyclerView = null;
        target.appBarLayout = null;
        target.headerView = null;
        target.headerToolBar = null;
        target.resultsTextView = null;

        // Removing the listener drops the anonymous ClickListener's reference to the fragment.
        advanceFilterView.setOnClickListener(null);
        advanceFilterView = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
