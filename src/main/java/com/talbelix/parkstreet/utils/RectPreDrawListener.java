/*
 * One-shot pre-draw hook. It lays out the tooltip with the stored bounds, unregisters itself and
 * returns false, so that frame is skipped and drawing waits for the new layout.
 */
package com.talbelix.parkstreet.utils;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class RectPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Tooltip.TooltipView view;
    public final Rect bounds;

    public RectPreDrawListener(Tooltip.TooltipView view, Rect bounds) {
        this.view = view;
        this.bounds = bounds;
    }

    @Override
    public boolean onPreDraw() {
        view.setup(bounds);
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
