package f0;

import android.view.View;

import java.util.WeakHashMap;

/**
 * ViewCompat's map of the views' property animators, under its short name. The callers only read
 * it; nothing adds to it.
 */
public final class l_2 {

    public static final WeakHashMap<View, n_2> a = new WeakHashMap<>();

    private l_2() {
    }
}
