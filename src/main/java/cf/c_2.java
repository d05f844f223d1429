package cf;

/** ExceptionHelper (RxJava 2) under its minified name: a = wrapOrThrow. */
public final class c_2 {
    public static RuntimeException a(Throwable error) {
        return io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error);
    }
}
