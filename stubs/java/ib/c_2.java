// Stand-in for the SimpleTooltip library (not served by any registry here): the tooltip (minified
// name c_2) shows the builder's content view in a popup window below or beside its anchor.
// G = dismissed, m = the content view, v = the view that posts the show, M = places the popup at
// the anchor once laid out, Q = reveals the content once placed.
package ib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.popup.PopupHost;

public class c_2 extends PopupHost {
    public boolean G;
    public final View m;
    public final View v;
    public final ViewTreeObserver.OnGlobalLayoutListener M;
    public final ViewTreeObserver.OnGlobalLayoutListener Q;

    public c_2(final g_2 builder, Object unused) {
        anchorView = builder.g;
        contentView = builder.d;
        View textView = builder.e != 0 ? contentView.findViewById(builder.e) : contentView;
        if (textView instanceof TextView && builder.f != null) {
            ((TextView) textView).setText(builder.f);
        }
        int padding = (int) builder.p;
        contentView.setPadding(padding, padding, padding, padding);
        m = contentView;
        v = anchorView.getRootView();
        popupWindow = new PopupWindow(m, builder.y ? builder.z : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(builder.c);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            G = true;
            if (builder.r != null) {
                builder.r.onDismiss();
            }
        });
        m.setOnClickListener(view -> {
            if (builder.b) {
                popupWindow.dismiss();
            }
        });
        M = () -> {
            int[] anchor = new int[2];
            anchorView.getLocationOnScreen(anchor);
            int x = anchor[0];
            int y = anchor[1];
            int gravity = Gravity.getAbsoluteGravity(builder.i, anchorView.getLayoutDirection());
            if (gravity == Gravity.TOP) {
                y -= m.getHeight() + (int) builder.o;
            } else if (gravity == Gravity.LEFT) {
                x -= m.getWidth() + (int) builder.o;
            } else if (gravity == Gravity.RIGHT) {
                x += anchorView.getWidth() + (int) builder.o;
            } else {
                y += anchorView.getHeight() + (int) builder.o;
            }
            popupWindow.update(x, y, -1, -1);
        };
        Q = () -> m.setAlpha(1f);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /** The tooltip builder; unset values are 0, the unset sizes -1, and arrow direction 4 (auto). */
    public static class g_2 {
        public final Context a;
        public boolean b;
        public boolean c;
        public View d;
        public int e;
        public CharSequence f;
        public View g;
        public int h = 4;
        public int i = Gravity.BOTTOM;
        public float k = -1f;
        public boolean m = true;
        public Drawable n;
        public float o = -1f;
        public float p = -1f;
        public float q = -1f;
        public PopupWindow.OnDismissListener r;
        public long s;
        public int t;
        public int u;
        public int v;
        public float w;
        public float x;
        public boolean y;
        public int z;
        public int B;

        public g_2(Context context) {
            this.a = context;
        }
    }
}
