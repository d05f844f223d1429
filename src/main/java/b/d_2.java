package b;

import com.google.android.gms.common.internal.Preconditions;

/** Minified name of the GMS Preconditions: b = checkArgument, i = checkNotNull. */
public final class d_2 {
    private d_2() {
    }

    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static <T> T i(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
