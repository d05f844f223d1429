package text;

import kotlin.text.StringsKt;

/**
 * kotlin.text's string functions under the name the dispatch code calls them by: trim, and
 * findIndex = indexOf with Kotlin's default-argument mask (bit 2: startIndex 0, bit 4: ignoreCase
 * false).
 */
public final class StringsExt {

    private StringsExt() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int findIndex(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
