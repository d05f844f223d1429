package android.support.v4.media;

/**
 * Shared toString() helper of the data classes: starts a builder with the given prefix.
 */
public final class b_2 {

    private b_2() {
    }

    public static StringBuilder a(String prefix) {
        return new StringBuilder(prefix);
    }
}
