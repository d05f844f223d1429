package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers (kotlin.text.StringsKt) in the form the screens call them: the trailing
 * int is the default-argument mask of the compiled Kotlin call, so a set bit means "default".
 */
public final class StringReplacer {

    private StringReplacer() {
    }

    /** Bit 1 of mask: ignoreCase takes its default, false. */
    public static boolean equals(String a, String b, boolean ignoreCase, int mask) {
        return StringsKt.equals(a, b, (mask & 2) == 0 && ignoreCase);
    }

    /** Bit 1: startIndex defaults to 0; bit 2: ignoreCase defaults to false. */
    public static int indexOf(CharSequence text, String part, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, part, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
