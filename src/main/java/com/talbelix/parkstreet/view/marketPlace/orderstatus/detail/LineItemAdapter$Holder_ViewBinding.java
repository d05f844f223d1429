/*
 * Wires the view-in-catalog button of a LineItemAdapter.Holder row to the holder's onButtonClicked
 * and detaches it again in unbind. The button is optional: if the row has none, no listener is
 * attached and unbind skips it.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;

public final class LineItemAdapter$Holder_ViewBinding implements Unbinder {
    public LineItemAdapter.Holder target;

    public View catalogButton;

    public LineItemAdapter$Holder_ViewBinding(LineItemAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.viewInCatalogButton);
        if (view != null) {
            catalogButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View arg0) {
                    target.onButtonClicked(arg0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        LineItemAdapter.Holder target = this.target;
        // Calling unbind a second time throws, because the first call nulls target, so each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (catalogButton != null) {
            catalogButton.setOnClickListener(null);
            catalogButton = null;
        }
    }
}
