/*
 * Adds offsets for a two-column grid: neighbouring columns share the spacing so the gap between
 * them equals it, outer edges get none, and rows after the first get it on top.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean showEdge) {

        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position;
        final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        position = holder != null ? holder.getAdapterPosition() : -1;

        // Two columns: split the spacing between neighbouring items
        int column = position % 2;

        // With spacing 16, column 0 gets left 0 and right 8, and column 1 gets left 8 and right 0.
        outRect.left = spacing * column / 2;
        outRect.right = spacing - (column + 1) * spacing / 2;
        if (position >= 2) {
            outRect.top = spacing;
        }
    }

}
