/*
 * Connects the cart screen's add, clear and checkout buttons to CartFragment.onClick and
 * disconnects them again. The constructor looks up each button in the inflated layout, keeps it in
 * a field, and installs a listener that passes the clicked view to the fragment. unbind reverses
 * this and then lets the base binding release its own views. Because unbind clears target, a
 * second call throws instead of touching views that are already released.
 */
package com.talbelix.parkstreet.view.marketPlace.cart;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CartFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public CartFragment target;

    public View addButtonView;

    public View clearButtonView;

    public View checkoutButtonView;

    public CartFragment_ViewBinding(final CartFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so a missing button
        // fails at bind time rather than on the first tap.
        view = Utils.findRequiredView(source, R.id.addButton, "method 'onClick'");
        addButtonView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so one fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearButton, "method 'onClick'");
        clearButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkoutButton, "method 'onClick'");
        checkoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Only a repeated unbind gets here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

        addButtonView.setOnClickListener(null);
        addButtonView = null;
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        checkoutButtonView.setOnClickListener(null);
        checkoutButtonView = null;

            super.unbind();
        }
    }
}
