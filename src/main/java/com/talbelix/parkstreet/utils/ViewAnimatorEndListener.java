/*
 * When an animation ends, this tells the tooltip's onShowListener, if one is set, through onShow;
 * without a listener the end passes silently.
 */
package com.talbelix.parkstreet.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ViewAnimatorEndListener extends AnimatorListenerAdapter {
    public final Tooltip.TooltipView view;

    public ViewAnimatorEndListener(Tooltip.TooltipView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.onShowListener != null) {
            view.onShowListener.onShow(view);
        }
    }
}
