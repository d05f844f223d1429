package reactive.functions;

/**
 * The readable name of the Function {@link pe.c_2}: implementors write apply, and the flows call it
 * through a.
 */
public interface Function<T, R> extends pe.c_2<T, R> {
    R apply(T t) throws Exception;

    @Override
    default R a(T t) throws Exception {
        return apply(t);
    }
}
