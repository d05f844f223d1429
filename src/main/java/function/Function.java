package function;

/**
 * A name under which the app uses the Function {@link pe.c_2}; its implementor writes the method as
 * parseMenuItems.
 */
public interface Function<T, R> extends pe.c_2<T, R> {
    R parseMenuItems(T t) throws Exception;

    @Override
    default R a(T t) throws Exception {
        return parseMenuItems(t);
    }
}
