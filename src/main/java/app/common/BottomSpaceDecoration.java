/*
 * Adds a fixed gap below each item of a RecyclerView by setting only the bottom offset of that
 * item's rectangle.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public BottomSpaceDecoration(int bottomSpacingPx) {
        this.bottomSpacing = bottomSpacingPx;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        // There is no position check, so the last item also gets the gap; the value is in pixels,
        // and 0 leaves the items flush.
        outRect.bottom = bottomSpacing;
    }
}
