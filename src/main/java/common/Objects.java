package common;

/** Equality of possibly-null values; hands on to the served GMS Objects. */
public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return com.google.android.gms.common.internal.Objects.equal(a, b);
    }
}
