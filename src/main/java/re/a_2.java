package re;

import reactive.functions.Action;
import reactive.functions.Consumer;

/**
 * Functions (RxJava 2) under its minified name: b = EMPTY_ACTION, c = EMPTY_CONSUMER,
 * d = ON_ERROR_MISSING (the error goes to the global handler as OnErrorNotImplementedException).
 */
public final class a_2 {
    public static final Action b = () -> { };
    public static final Consumer<Object> c = v -> { };
    public static final Consumer<Throwable> d = e -> io.reactivex.plugins.RxJavaPlugins.onError(
            new io.reactivex.exceptions.OnErrorNotImplementedException(e));
}
