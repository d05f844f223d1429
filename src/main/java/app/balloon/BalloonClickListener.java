/*
 * Click listener tied to one balloon. Its handler has no body, so clicks that reach it change
 * nothing, and the stored balloon is never read.
 */
package app.balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class BalloonClickListener implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonClickListener(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        // Clicks on the balloon are ignored.
    }
}
