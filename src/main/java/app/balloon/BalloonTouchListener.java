/*
 * Touch listener that reacts only to touches outside the balloon's popup. It calls the balloon's
 * j() when the boolean balloon.l.w is set.
 */
package app.balloon;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonTouchListener implements View.OnTouchListener {
    public final Balloon balloon;

    public BalloonTouchListener(Balloon balloon) {
        this.balloon = balloon;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 4 is a touch outside the popup.
        if (motionEvent.getAction() != 4) {
            return false;
        }
        // An outside touch is consumed by returning true whether or not j() runs. Every other
        // action returns false, so normal touch handling continues.
        if (this.balloon.l.w) {
            this.balloon.j();
        }
        return true;
    }
}
