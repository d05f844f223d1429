/*
 * Lets the base binding run first, then binds the six CashFragment view fields by id and sends the
 * advance filter view's clicks to onFilterButtonClicked through a DebouncingOnClickListener. The
 * filter view is kept in a field so unbind can remove its listener. unbind nulls the fields and
 * that listener, then lets the base binding clear its own, and it throws if called twice.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.talbelix.parkstreet.view.custom.SearchBar;
import com.parkstreet.R;

public class CashFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public CashFragment target;

    /**
     * Kept here only so unbind can detach the click listener; no field of the fragment holds this
     * view.
     */
    public View advanceFilterView;

    public CashFragment_ViewBinding(final CashFragment target, View source) {
        super(target, source);
        this.target = target;
        // headerView is used as a plain View, so it goes without the castView type check the other
        // fields get.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.noDataTextView = Utils.castView(Utils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
        target.searchEditText = Utils.castView(Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'"), R.id.searchEditText, "field 'searchEditText'", SearchBar.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.headerToolBar = Utils.castView(Utils.findRequiredView(source, R.id.headerToolBar, "field 'headerToolBar'"), R.id.headerToolBar, "field 'headerToolBar'", ViewGroup.class);
        target.resultsTextView = Utils.castView(Utils.findRequiredView(source, R.id.resultsTextView, "field 'resultsTextView'"), R.id.resultsTextView, "field 'resultsTextView'", TextView.class);
        // The description names the method rather than a field, so the error for a missing view
        // says which click handler could not be bound.
        advanceFilterView = Utils.findRequiredView(source, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
        // DebouncingOnClickListener keeps rapid repeated taps from each reaching
        // onFilterButtonClicked.
        advanceFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.headerView = null;
        target.noDataTextView = null;
        target.searchEditText = null;
        target.recyclerView = null;
        target.headerToolBar = null;
        target.resultsTextView = null;
        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the fragment reachable.
        advanceFilterView.setOnClickListener(null);
        advanceFilterView = null;
        super.unbind();
    }
}
