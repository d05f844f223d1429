package vf;

/**
 * kotlin.text.StringsKt under its minified name: A = trim, v = indexOf, x = replace,
 * y = replaceRange, z = startsWith. The trailing int of v, x and z is the $default mask of the
 * compiled Kotlin call; the arguments it marks are already the defaults.
 */
public class f_2 {

    public static CharSequence A(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static int v(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static String x(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static CharSequence y(CharSequence text, int startIndex, int endIndex, CharSequence replacement) {
        return kotlin.text.StringsKt.replaceRange(text, startIndex, endIndex, replacement);
    }

    public static boolean z(String text, String prefix, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
