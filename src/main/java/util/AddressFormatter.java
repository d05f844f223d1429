package util;

/** Builds display text such as "Name [id]" from a started builder. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** The builder's text followed by value and suffix. */
    public static String join(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
