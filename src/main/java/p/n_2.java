package p;

/**
 * kotlin.jvm.internal.Intrinsics under its minified name (l = checkNotNullParameter,
 * i = checkNotNullExpressionValue, f = areEqual, h = checkNotNull, q = stringPlus,
 * r = throwUninitializedPropertyAccessException), with the readable names the aliases call.
 */
public class n_2 {

    public static void l(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean f(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void h(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static String q(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    public static void r(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        l(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        i(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return f(first, second);
    }

    public static void checkNotNull(Object value) {
        h(value);
    }

    public static String stringPlus(String self, Object other) {
        return q(self, other);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        r(propertyName);
    }
}
