/*
 * Wires the advance-filter text view in the accounts payable fragment's layout to the fragment's
 * onViewClick through a debounced click listener, and in unbind removes that listener before the
 * base binding's own unbind runs.
 */
package com.talbelix.parkstreet.view.accountspayable;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class AccountsPayableFragment_ViewBinding extends BaseViewFragment_ViewBinding {

    public AccountsPayableFragment fragment;

    public View advanceFilterView;

    public AccountsPayableFragment_ViewBinding(final AccountsPayableFragment target, View finder) {
        super(target, finder);

        this.fragment = target;

        // Throws if the layout has no view with this id, and the error names onViewClick.
        View view = Utils.findRequiredView(finder, R.id.advanceFilterTextView, "method 'onViewClick'");
        this.advanceFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing fragment first makes a second unbind fail with this exception instead of
        // touching the view field that was already nulled.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        this.advanceFilterView.setOnClickListener(null);
        this.advanceFilterView = null;

        super.unbind();
    }
}
