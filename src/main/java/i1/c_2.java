/*
 * Static forwards to butterknife's view lookup helpers. c and b are the only calls into
 * findRequiredView and castView, and every readable alias for those two goes through them, while
 * findRequiredViewAsType and castParam call butterknife directly. Arguments, results and any
 * exception pass through unchanged.
 */
package i1;

import android.view.View;

/**
 * butterknife.internal.Utils under its minified name (c = findRequiredView, b = castView), with the
 * readable names that its aliases call: findView and requireView find a required view,
 * findViewAs and requireViewAs cast one.
 */
public class c_2 {

    public static View c(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return c(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return b(view, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return butterknife.internal.Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    /**
     * findView and requireView behave identically: both call c, so the view is always looked up as
     * a required one.
     */
    public static View findView(View source, int id, String who) {
        return c(source, id, who);
    }

    public static View requireView(View source, int id, String who) {
        return c(source, id, who);
    }

    /**
     * Likewise, findViewAs and requireViewAs are the same cast through b, with cls giving the
     * target type.
     */
    public static <T> T findViewAs(View view, int id, String who, Class<T> cls) {
        return b(view, id, who, cls);
    }

    public static <T> T requireViewAs(View view, int id, String who, Class<T> cls) {
        return b(view, id, who, cls);
    }
}
