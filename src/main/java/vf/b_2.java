package vf;

import kotlin.text.Regex;

/**
 * kotlin.text.Regex under its minified name (a = replace).
 */
public final class b_2 {

    private final Regex regex;

    public b_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String a(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
