package p;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under its minified name (l = checkNotNullParameter,
 * i = checkNotNullExpressionValue, f = areEqual, h = checkNotNull, q = stringPlus,
 * r = throwUninitializedPropertyAccessException), with the readable names the aliases call.
 */
public class n_2 {

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String q(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void r(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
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
