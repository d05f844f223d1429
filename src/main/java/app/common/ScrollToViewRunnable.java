/*
 * Smoothly scrolls a ScrollView so that a given view sits offset pixels below its top, packaged as
 * a Runnable so it can run later. run() gets the view's vertical position inside the scroll view
 * through ViewUtils.accumulateOffset. It then scrolls to that y minus offset, with x held at 0; a
 * view at y 800 with offset 100 scrolls to 700.
 */
package app.common;

import android.graphics.Point;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToViewRunnable implements Runnable {
    public final ScrollView scrollView;
    public final View view;
    public final int offset;

    @Override
    public final void run() {
        ScrollView scrollView = this.scrollView;
        View view = this.view;
        int offset = this.offset;
        Intrinsics.checkNotNullParameter(scrollView, "$this_scrollToView");
        Intrinsics.checkNotNullParameter(scrollView, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        Point point = new Point();
        ViewParent parent = view.getParent();
        Intrinsics.checkNotNullExpressionValue(parent, "view.parent");
        // Collects the view's position inside the scroll view into point.
        ViewUtils.accumulateOffset(scrollView, parent, view, point);
        scrollView.smoothScrollTo(0, point.y - offset);
    }

    public ScrollToViewRunnable(ScrollView scrollView, View view, int offset) {
        this.scrollView = scrollView;
        this.view = view;
        this.offset = offset;
    }
}
