/*
 * Attaches the holder's onButtonClicked to the optional viewInCatalogButton of a
 * LineItemOrderPrefrenceAdapter row, using ButterKnife's DebouncingOnClickListener so rapid repeat
 * taps collapse into one, and detaches it in unbind.
 */
package com.talbelix.parkstreet.view.marketPlace.orderstatus.detail;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;

public final class LineItemOrderPrefrenceAdapter$Holder_ViewBinding implements Unbinder {
    public LineItemOrderPrefrenceAdapter.Holder target;

    public View catalogButton;

    public LineItemOrderPrefrenceAdapter$Holder_ViewBinding(LineItemOrderPrefrenceAdapter.Holder target, View source) {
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
        LineItemOrderPrefrenceAdapter.Holder target = this.target;
        // A second unbind throws because the first one nulls target; the click listener is removed
        // only if the button was found when binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (catalogButton != null) {
            catalogButton.setOnClickListener(null);
            catalogButton = null;
        }
    }
}
