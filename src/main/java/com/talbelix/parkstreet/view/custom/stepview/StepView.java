/*
 * Draws three steps across its width as circles joined by line segments, with colour showing
 * progress. goToStep either sets currentStep and redraws, or records nextStep, sets animationState
 * to 0 and starts a 0-to-1 animator that is handed this view. onDraw reads currentStep, nextStep,
 * animationState and animationProgress on every frame.
 */
package com.talbelix.parkstreet.view.custom.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.stepview.StepViewAnimatorUpdater;
import app.stepview.StepViewEndListener;

/**
 * The numbered steps of a wizard (customer, order, review): one circle per step joined by a line,
 * the steps up to the current one filled. goToStep moves the current step, animating the line
 * when asked.
 */
public class StepView extends View {

    private static final int STEP_COUNT = 3;
    private static final int DONE_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int TODO_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    /** 0 while moving to the next step, 1 when settled. */
    public int animationState = 1;
    /** The fraction of the line to the next step drawn while animating. */
    public float animationProgress;
    /** The current step, from 0. */
    public int currentStep;
    private int nextStep;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepNumberTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void goToStep(int step, boolean animate) {
        if (step < 0 || step >= STEP_COUNT || step == currentStep) {
            return;
        }
        if (!animate) {
            currentStep = step;
            animationState = 1;
            invalidate();
            return;
        }
        // currentStep isn't changed on this path, and until it is, onDraw still treats the old
        // step as current.
        nextStep = step;
        animationState = 0;
        animationProgress = 0f;
        // No duration is set, so the animator's default applies.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new StepViewAnimatorUpdater(this));
        animator.addListener(new StepViewEndListener(this, step));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Example: a 600 by 80 view gives radius min(40, 50) = 40 and spacing (600 - 80) / 2 =
        // 260. The circles sit at x 40, 300 and 560, and the line is 10 wide.
        float radius = Math.min(height / 2f, getWidth() / (STEP_COUNT * 4f));
        // Before layout the size is zero, so nothing is drawn.
        if (radius <= 0) {
            return;
        }
        float spacing = (getWidth() - 2 * radius) / (STEP_COUNT - 1);
        float y = height / 2f;
        paint.setStrokeWidth(radius / 4f);
        for (int i = 0; i < STEP_COUNT - 1; i++) {
            float start = radius + i * spacing;
            paint.setColor(TODO_COLOR);
            canvas.drawLine(start, y, start + spacing, y, paint);
            // While animating, every segment before nextStep grows by the same fraction, so moving
            // from step 0 to 2 fills both segments at once. Segments before currentStep stay full.
            float done = i < currentStep ? 1f : (animationState == 0 && i < nextStep ? animationProgress : 0f);
            if (done > 0) {
                paint.setColor(DONE_COLOR);
                canvas.drawLine(start, y, start + spacing * done, y, paint);
            }
        }
        textPaint.setTextSize(radius);
        for (int i = 0; i < STEP_COUNT; i++) {
            float x = radius + i * spacing;
            paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
            // Circles are drawn after the lines so they cover the line ends.
            canvas.drawCircle(x, y, radius, paint);
            // Ascent is negative, so subtracting half of descent plus ascent centres the digits
            // vertically on y.
            canvas.drawText(String.valueOf(i + 1), x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
