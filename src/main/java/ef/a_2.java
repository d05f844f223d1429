package ef;

/** RxJavaHooks (RxJava 1) under its minified name: b = onError. */
public final class a_2 {
    public static void b(Throwable error) {
        rx.plugins.RxJavaHooks.onError(error);
    }
}
