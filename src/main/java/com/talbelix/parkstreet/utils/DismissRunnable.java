/*
 * Removes its tooltip whenever it is run, with no clickToHide check, so every run dismisses the
 * tooltip.
 */
package com.talbelix.parkstreet.utils;

public class DismissRunnable implements Runnable {
    public final Tooltip.TooltipView view;

    public DismissRunnable(Tooltip.TooltipView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.remove();
    }
}
