package app.balloon;

/** Exceptions (RxJava 2) under its minified name: g = throwIfFatal. */
public final class h_2 {
    public static void g(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }
}
