package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

/**
 * Resolves colour resources and colour theme attributes for the views.
 */
public class ColorResolver {

    /** Lock of the colour and drawable lookups. */
    public static final Object lock = new Object();

    protected ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour of the theme attribute, or defaultColor when the theme does not set it. */
    public static int resolveColor(Context context, int colorAttr, int defaultColor) {
        return MaterialColors.getColor(context, colorAttr, defaultColor);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
