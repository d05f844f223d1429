/*
 * Connects CatalogFragment's cart button and advanced-filter text to their handlers, and removes
 * them in unbind. The constructor finds both views with Utils.findRequiredView, which fails with
 * the given description when a view is missing, and installs debouncing listeners. The cart button
 * passes the clicked view to onClick, while the filter text calls onFilterButtonClicked with no
 * argument. unbind clears the target first, drops both listeners and fields, then calls the base
 * unbind; a second call finds a null target and throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.marketPlace;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public final class CatalogFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public CatalogFragment target;
    public View viewCartButton;
    public View viewAdvanceFilterTextView;

    public CatalogFragment_ViewBinding(final CatalogFragment catalogFragment, View view) {
        super(catalogFragment, view);
        this.target = catalogFragment;
        View cartButton = Utils.findRequiredView(view, R.id.cartButton, "method 'onClick'");
        this.viewCartButton = cartButton;
        cartButton.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                catalogFragment.onClick(clicked);
            }
        });
        // The description names onFilterButtonClicked, the handler this view is bound to.
        View advanceFilterTextView = Utils.findRequiredView(view, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
        this.viewAdvanceFilterTextView = advanceFilterTextView;
        advanceFilterTextView.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                catalogFragment.onFilterButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CatalogFragment catalogFragment = this.target;
        if (catalogFragment != null) {
            this.target = null;
            this.viewCartButton.setOnClickListener((View.OnClickListener)null);
            this.viewCartButton = null;
            this.viewAdvanceFilterTextView.setOnClickListener((View.OnClickListener)null);
            this.viewAdvanceFilterTextView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
