package reactive.plugins;

/** The readable name of {@link de.h_2}: errors with nowhere to go reach the global handler. */
public final class RxJavaPlugins {
    public static void onError(Throwable error) {
        de.h_2.g(error);
    }
}
