/*
 * Wires the row layout of one summary-card holder to the holder's onButtonClicked, through a
 * debouncing listener. Unlike a required lookup, the row view is optional here: if the layout has
 * no rowLayout, nothing is bound, and unbind still succeeds. Unbinding a second time throws.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.parkstreet.R;

public final class FreeUserDashboardUniversitySummaryAdapter$Holder_ViewBinding implements Unbinder {
    public FreeUserDashboardUniversitySummaryAdapter.Holder target;
    public View viewRowLayout;

    public FreeUserDashboardUniversitySummaryAdapter$Holder_ViewBinding(final FreeUserDashboardUniversitySummaryAdapter.Holder target, View source) {
        this.target = target;
        // findViewById returns null when the id is absent, which matches the @Optional on the
        // handler.
        View view = source.findViewById(R.id.rowLayout);
        if (view != null) {
            this.viewRowLayout = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onButtonClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so the second call falls through to the
        // exception.
        if (this.target != null) {
            this.target = null;
            View view = this.viewRowLayout;
            if (view != null) {
                view.setOnClickListener(null);
                this.viewRowLayout = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
