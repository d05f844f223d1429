/*
 * Connects the catalog detail screen's cart, add-to-cart, request-price and discount views to
 * CatalogDetailFragment.onClick and disconnects them again. The constructor finds each view in the
 * inflated layout, stores it, and installs a listener that passes the tapped view on. The fragment
 * tells the four apart by view id. unbind clears target first, detaches and drops each listener
 * and view, and then defers to the base binding. A second unbind throws because target is already
 * null.
 */
package com.talbelix.parkstreet.view.marketPlace.detail;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CatalogDetailFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public CatalogDetailFragment target;

    public View cartButtonView;

    public View addToCartButtonView;

    public View requestPriceButtonView;

    public View discountView;

    public CatalogDetailFragment_ViewBinding(final CatalogDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, so every one of the four
        // views must exist for binding to succeed.
        view = Utils.findRequiredView(source, R.id.cartButton, "method 'onClick'");
        cartButtonView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.addToCartButton, "method 'onClick'");
        addToCartButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.requestPriceButton, "method 'onClick'");
        requestPriceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The discount link is bound even while showDetail keeps it hidden. It only receives taps
        // once it is made visible.
        view = Utils.findRequiredView(source, R.id.discountTextView, "method 'onClick'");
        discountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Only reached on a repeated unbind, since the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

        cartButtonView.setOnClickListener(null);
        cartButtonView = null;
        addToCartButtonView.setOnClickListener(null);
        addToCartButtonView = null;
        requestPriceButtonView.setOnClickListener(null);
        requestPriceButtonView = null;
        discountView.setOnClickListener(null);
        discountView = null;

            super.unbind();
        }
    }
}
