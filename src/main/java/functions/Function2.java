package functions;

/** The name under which the app uses Kotlin's two-argument function type. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
