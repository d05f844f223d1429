/*
 * Sizes a balloon and shows it as a drop-down under an anchor view. The owner's root layout is
 * measured first. Then owner.e gets owner.m() and owner.l() as its width and height, the inner
 * LinearLayout is set to fill its frame, and the two static Balloon steps run. Only after all of
 * that is the window shown at the given offsets.
 */
package app.balloon;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.skydoves.balloon.Balloon;

public final class BalloonShowAction implements Runnable {
    public final View anchor;
    public final int xOffset;
    public final int yOffset;
    public final Balloon balloon;
    public final Balloon owner;

    public BalloonShowAction(Balloon owner, Balloon balloon, View anchor, int xOffset, int yOffset) {
        this.owner = owner;
        this.balloon = balloon;
        this.anchor = anchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void run() {
        ((RelativeLayout) this.owner.d.a).measure(0, 0);
        this.owner.e.setWidth(this.owner.m());
        this.owner.e.setHeight(this.owner.l());
        LinearLayout linearLayout = (LinearLayout) this.owner.d.f;
        // -1 is MATCH_PARENT in both directions.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        Balloon.i(this.owner);
        Balloon.h(this.owner);
        this.balloon.e.showAsDropDown(this.anchor, this.xOffset, this.yOffset);
    }
}
