/*
 * Drives a StepView animation frame by frame: each update copies the animator's current fraction
 * into animationProgress and invalidates, so the view redraws with it; a null view throws.
 */
package app.stepview;

import android.animation.ValueAnimator;

import com.talbelix.parkstreet.view.custom.stepview.StepView;

import java.util.Objects;

public final class StepViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final StepView stepView;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        StepView view = stepView;
        Objects.requireNonNull(view);
        view.animationProgress = valueAnimator.getAnimatedFraction();
        view.invalidate();
    }

    public StepViewAnimatorUpdater(StepView stepView) {
        this.stepView = stepView;
    }
}
