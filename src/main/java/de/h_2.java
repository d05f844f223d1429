package de;

/** RxJavaPlugins (RxJava 2) under its minified name: g = onError. */
public final class h_2 {
    public static void g(Throwable error) {
        io.reactivex.plugins.RxJavaPlugins.onError(error);
    }
}
