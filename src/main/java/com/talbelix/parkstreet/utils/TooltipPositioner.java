/*
 * Places a tooltip inside a container. run converts the anchor's on-screen rectangle to container
 * coordinates and adds the tooltip view. On the view's first pre-draw, once its width is known, it
 * narrows the view or shifts the target rectangle so the tooltip fits. setup then receives the
 * final rectangle, at once if nothing changed, or through a RectPreDrawListener after the new
 * layout params take effect.
 */
package com.talbelix.parkstreet.utils;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Ensures tooltip is shown completely inside the container
 */
public class TooltipPositioner implements Runnable{
    public final Tooltip owner;
    public final ViewGroup container;

    public TooltipPositioner(Tooltip owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void run() {
        final Rect visibleRect = new Rect();
        owner.anchorView.getGlobalVisibleRect(visibleRect);

        final Rect containerRect = new Rect();
        final Point containerOffset = new Point();
        container.getGlobalVisibleRect(containerRect, containerOffset);

        final int[] location = new int[2];
        owner.anchorView.getLocationOnScreen(location);
        // The anchor's true screen X replaces the visible left, so a partly clipped anchor keeps
        // its real left edge.
        visibleRect.left = location[0];

        // Subtracting the container's offset turns global coordinates into container coordinates.
        visibleRect.top -= containerOffset.y;
        visibleRect.bottom -= containerOffset.y;

        visibleRect.left -= containerOffset.x;
        visibleRect.right -= containerOffset.x;

        // Add the tooltip view with wrap_content size so its width is known before it is positioned.
        container.addView(owner.tooltipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        owner.tooltipView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Tooltip.TooltipView view = owner.tooltipView;
                int width = container.getWidth();
                view.viewRect = new Rect(visibleRect);
                Rect rect = new Rect(visibleRect);
                view.getGlobalVisibleRect(new Rect());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Whether the layout changed and positioning has to wait for the next draw
                boolean changed = true;
                adjust:
                {
                    // When there is not enough room left of the anchor, the width becomes that
                    // room minus a 30px margin and the gap. Example: left 200 with distance 10
                    // gives a width of 160.
                    if (view.position == Tooltip.Position.LEFT && view.getWidth() > rect.left) {
                        layoutParams.width = rect.left - 30 - view.distance;
                        break adjust;
                    }
                    // Example: a 1080-wide container, anchor right at 900 and distance 10 give a
                    // width of 140.
                    if (view.position == Tooltip.Position.RIGHT && view.getWidth() + rect.right > width) {
                        layoutParams.width = width - rect.right - 30 - view.distance;
                        break adjust;
                    }
                    if (view.position == Tooltip.Position.TOP || view.position == Tooltip.Position.BOTTOM) {
                        int left = rect.left;
                        int right = rect.right;
                        // A centered tooltip that runs past the right edge shifts the rectangle
                        // left by the overflow. Example: centerX 1000 and view width 300 in a
                        // 1080-wide container overflow by 70.
                        if (rect.centerX() + view.getWidth() / 2.0F > width) {
                            float overflow = rect.centerX() + view.getWidth() / 2.0F - width;
                            left = (int) (left - overflow);
                            right = (int) (right - overflow);
                            view.setAlign(Tooltip.Align.CENTER);
                        } else if (rect.centerX() - view.getWidth() / 2.0F < 0.0F) {
                            float overflow = -(rect.centerX() - view.getWidth() / 2.0F);
                            left = (int) (left + overflow);
                            right = (int) (right + overflow);
                            view.setAlign(Tooltip.Align.CENTER);
                        } else {
                            changed = false;
                        }
                        // The shifted rectangle is clamped to the container's range from 0 to
                        // width.
                        rect.left = left < 0 ? 0 : left;
                        rect.right = right <= width ? right : width;
                    } else {
                        changed = false;
                    }
                }
                view.setLayoutParams(layoutParams);
                view.postInvalidate();
                // Any adjustment waits one more pre-draw, so setup sees the new size and position.
                if (!changed) {
                    view.setup(rect);
                } else {
                    view.getViewTreeObserver().addOnPreDrawListener(new RectPreDrawListener(view, rect));
                }
                // Removing itself makes this a one-shot listener, and returning false cancels the
                // frame that is not yet positioned.
                owner.tooltipView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }
}
