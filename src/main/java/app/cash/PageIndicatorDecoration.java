/*
 * Draws a row of page dots under a RecyclerView. Every item gets bottom space for the row, one dot
 * is painted per adapter item, and the dot of the first visible item is painted again in a second
 * color. All sizes come from the system display density, read when the class loads.
 */
package app.cash;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public static final float STROKE_WIDTH;
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public static final int INDICATOR_SIZE = (int) (Resources.getSystem().getDisplayMetrics().density * 28.0f);
    public static final float DOT_SPACING = Resources.getSystem().getDisplayMetrics().density * 8.0f;

    static {
        // Static initializers run in source order, so this block relies on DENSITY being declared
        // above it.
        STROKE_WIDTH = DENSITY * 2.0f;
    }

    public final float radius = Resources.getSystem().getDisplayMetrics().density * 4.0f;
    public final Paint paint = new Paint();
    public final float spacing;

    public PageIndicatorDecoration() {
        this(12.0f * DENSITY);
    }

    public PageIndicatorDecoration(float offset) {
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(STROKE_WIDTH);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        spacing = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        outRect.set(0, 0, 0, 0);
        // Every item reserves INDICATOR_SIZE pixels at its bottom; onDrawOver centers the dots
        // vertically in that strip.
        outRect.bottom = INDICATOR_SIZE;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();
        int width = Math.max(0, itemCount - 1);
        float itemSize = ((float) itemCount) * DOT_SPACING;
        float space = ((float) width) * spacing;
        float totalSize = itemSize + space;
        // Example at density 2 with the default spacing: three items give 3*16 + 2*24 = 96 px of
        // dots and gaps, so on a 400 px wide list the row starts at x = 152.
        float startPoint = (parent.getWidth() - totalSize) / 2.0f;
        float yPosition = ((float) parent.getHeight()) - (((float) INDICATOR_SIZE) / 2.0f);

        paint.setColor(0x809B9B9B);
        float dotPosition = startPoint;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(dotPosition + (radius / 2.0f), yPosition, radius, paint);
            dotPosition += DOT_SPACING + spacing;
        }

        // The cast requires a LinearLayoutManager. A partly visible item counts as first visible,
        // and -1 means no item is shown, so no active dot is drawn.
        int activePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (activePosition == -1) {
            return;
        }
        paint.setColor(0xBFBF2009);
        // Continuing the example, position 1 gives 1*(24+16) + 152 = 192, the same x as the second
        // dot, so the active dot covers it exactly.
        float activeStartPoint = ((float) activePosition) * (spacing + DOT_SPACING) + startPoint;
        c.drawCircle(activeStartPoint + (radius / 2.0f), yPosition, radius, paint);

    }
}
