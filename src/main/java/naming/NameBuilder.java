package naming;

/** Builds a file name from its prefix, stamp and suffix, joined with no separator. */
public final class NameBuilder {
    private NameBuilder() {
    }

    public static String build(String prefix, String stamp, String suffix) {
        return prefix + stamp + suffix;
    }
}
