// Stand-in for the SimpleTooltip library (not served by any registry here): the arrow drawable
// (minified name a_2), a plain patch of the arrow colour that keeps its direction.
package ib;

import android.graphics.drawable.ColorDrawable;

public class a_2 extends ColorDrawable {
    public final int direction;

    public a_2(int color, int direction) {
        super(color);
        this.direction = direction;
    }
}
