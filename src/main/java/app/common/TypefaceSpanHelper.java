/*
 * Attaches a TypefaceSpan built from the given Typeface to start..end of the string, using the
 * caller's span flags.
 */
package app.common;

import android.graphics.Typeface;
import android.text.SpannableString;

/** Small helper for applying spans. */
public final class TypefaceSpanHelper {

    public static void applyTypeface(
            Typeface typeface, SpannableString spannableString, int start, int end, int flags) {
        TypefaceSpan span = new TypefaceSpan(typeface);
        spannableString.setSpan(span, start, end, flags);
    }
}
