/*
 * When a StepView animation ends, sets animationState to 1, moves currentStep to the position
 * given at construction, and invalidates so the view redraws.
 */
package app.stepview;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

import com.talbelix.parkstreet.view.custom.stepview.StepView;

public class StepViewEndListener extends AnimatorListenerAdapter {
    public final StepView stepView;
    public final int position;

    public StepViewEndListener(StepView stepView, int position) {
        this.stepView = stepView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        stepView.animationState = 1;
        stepView.currentStep = position;
        stepView.invalidate();
    }
}
