/*
 * Positions a balloon's arrow image along the side it points from. It is a Runnable so it can run
 * after layout, because getWidth and getHeight only report real sizes once the container has been
 * laid out. Top and bottom arrows move horizontally, and left and right arrows move vertically.
 */
package app.balloon;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.skydoves.balloon.Balloon;

public final class ArrowPositionAction implements Runnable {
    public final AppCompatImageView arrowView;
    public final Balloon balloon;

    public ArrowPositionAction(AppCompatImageView appCompatImageView, Balloon balloon) {
        this.arrowView = appCompatImageView;
        this.balloon = balloon;
    }

    @Override
    public final void run() {
        switch (this.balloon.l.i) {
            case BOTTOM:
            case TOP:
                AppCompatImageView appCompatImageView = this.arrowView;
                RelativeLayout relativeLayout = (RelativeLayout) this.balloon.d.a;
                // The arrow's left edge is the container width times balloon.l.h, minus half of
                // balloon.l.g. The halving is integer division done before the float cast.
                // Example: width 400, fraction 0.25 and g 24 give 100 - 12 = 88.
                appCompatImageView.setX((relativeLayout.getWidth() * this.balloon.l.h) - ((float) (this.balloon.l.g / 2)));
                return;

            case LEFT:
            case RIGHT:
                AppCompatImageView appCompatImageView2 = this.arrowView;
                RelativeLayout relativeLayout2 = (RelativeLayout) this.balloon.d.a;
                appCompatImageView2.setY((relativeLayout2.getHeight() * this.balloon.l.h) - ((float) (this.balloon.l.g / 2)));
                return;

            // Any other orientation value leaves the arrow where it is.
            default:
        }
    }
}
