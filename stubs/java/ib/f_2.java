// Stand-in for the SimpleTooltip library (not served by any registry here): its helpers
// (d = a colour resource's value, g = the arrow direction for a tooltip gravity).
package ib;

import android.content.Context;
import android.view.Gravity;

public final class f_2 {
    private f_2() {
    }

    public static int d(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    /** Arrow directions: 0 left, 1 top, 2 right, 3 bottom; the arrow points back at the anchor. */
    public static int g(int gravity) {
        switch (gravity) {
            case Gravity.START:
            case Gravity.LEFT:
                return 2;
            case Gravity.END:
            case Gravity.RIGHT:
                return 0;
            case Gravity.TOP:
                return 3;
            default:
                return 1;
        }
    }
}
