package text;

/**
 * String helpers called by the profile editor.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Joins the parts in order, as string concatenation does (a null part reads "null"). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
