package re;

/** ObjectHelper (RxJava 2) under its minified name: a = verifyPositive. */
public final class b_2 {
    public static int a(int value, String paramName) {
        return io.reactivex.internal.functions.ObjectHelper.verifyPositive(value, paramName);
    }
}
