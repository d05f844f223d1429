package checks;

/**
 * Alias of p.n_2 (kotlin.jvm.internal.Intrinsics): checkParameter = checkNotNullParameter,
 * checkExpression = checkNotNullExpressionValue.
 */
public class NullChecks extends p.n_2 {

    public static void checkParameter(Object value, String paramName) {
        l(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        i(value, expression);
    }
}
