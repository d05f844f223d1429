/*
 * A RecyclerView whose top and bottom fading edges reach into its padding instead of stopping at
 * the padded content area.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingEdgeRecyclerView extends RecyclerView {

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getBottomPaddingOffset() {
        return getPaddingBottom();
    }

    @Override
    public int getTopPaddingOffset() {
        // The value is negative, so the top fade starts the padding height above the content, at
        // the view's own edge.
        return -getPaddingTop();
    }

    @Override
    public boolean isPaddingOffsetRequired() {
        // Without true, the framework ignores both offsets.
        return true;
    }
}
