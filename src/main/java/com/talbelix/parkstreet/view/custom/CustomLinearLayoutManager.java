/*
 * A vertical, non-reversed LinearLayoutManager for RecyclerView lists that turns off predictive
 * item animations.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomLinearLayoutManager(Context context) {
        // This layout is always vertical and never reversed.
        super(context, VERTICAL, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass, so items entering or leaving from
        // off screen get no predictive animation.
        return false;
    }
}
