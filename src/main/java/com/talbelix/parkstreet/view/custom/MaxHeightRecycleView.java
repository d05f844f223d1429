/*
 * A RecyclerView whose measured height never exceeds the switcher_height dimension, while shorter
 * content keeps its own height.
 */
package com.talbelix.parkstreet.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.parkstreet.R;

public class MaxHeightRecycleView extends RecyclerView {

    public MaxHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the height to the switcher height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                (int) getResources().getDimension(R.dimen.switcher_height), MeasureSpec.AT_MOST);
        // With AT_MOST a short list keeps its own size: with a 300px cap, a list needing 180px
        // measures 180 and one needing 500px measures 300. The parent's height spec is replaced,
        // not combined.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
