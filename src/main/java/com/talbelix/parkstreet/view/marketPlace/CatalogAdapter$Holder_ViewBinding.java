/*
 * Binds the catalog row's rowLayout click to Holder.onButtonClicked through a debouncing listener.
 * The view is looked up with plain findViewById and skipped when absent, matching the @Optional
 * handler, so unbind only clears a listener that was set. unbind clears the target first, so a
 * second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.marketPlace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.parkstreet.R;

public final class CatalogAdapter$Holder_ViewBinding implements Unbinder {
    public CatalogAdapter.Holder target;
    public View viewRowLayout;

    public CatalogAdapter$Holder_ViewBinding(final CatalogAdapter.Holder holder, View view) {
        this.target = holder;
        View findViewById = view.findViewById(R.id.rowLayout);
        // A layout without rowLayout leaves viewRowLayout null and binds nothing.
        if (!(findViewById == null)) {
            this.viewRowLayout = findViewById;
            findViewById.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    holder.onButtonClicked(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        CatalogAdapter.Holder holder = this.target;
        if (!(holder == null)) {
            this.target = null;
            View view = this.viewRowLayout;
            if (!(view == null)) {
                view.setOnClickListener((View.OnClickListener)null);
                this.viewRowLayout = null;
            }
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
