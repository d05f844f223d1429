/*
 * Tooltip click handler that removes the tooltip only when its clickToHide flag is true at click
 * time; other clicks are ignored.
 */
package com.talbelix.parkstreet.utils;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {
    public final Tooltip.TooltipView view;

    public DismissOnClickListener(Tooltip.TooltipView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.clickToHide) {
            view.remove();
        }
    }
}
