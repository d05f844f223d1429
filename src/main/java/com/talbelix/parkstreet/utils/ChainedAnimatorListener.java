/*
 * Ends a tooltip's hide animation in two steps. The wrapped delegate listener's onAnimationEnd
 * runs first, and then the tooltip's onHideListener, if one is set, is told that the view is
 * hidden.
 */
package com.talbelix.parkstreet.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ChainedAnimatorListener extends AnimatorListenerAdapter {
    public final Tooltip.TooltipView view;
    public final Animator.AnimatorListener delegate;

    public ChainedAnimatorListener(Tooltip.TooltipView view, Animator.AnimatorListener delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        delegate.onAnimationEnd(animation);
        if (view.onHideListener != null) {
            view.onHideListener.onHide(view);
        }
    }
}
