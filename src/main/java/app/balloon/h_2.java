package app.balloon;

/** Exceptions (RxJava 2) under its minified name: g = throwIfFatal, as AppExtensionsKt.rethrowIfFatal. */
public final class h_2 {
    public static void g(Throwable t) {
        AppExtensionsKt.rethrowIfFatal(t);
    }
}
