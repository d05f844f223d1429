package reactive.functions;

/** A callback that accepts one value (io.reactivex.functions.Consumer). */
public interface Consumer<T> {
    void accept(T t) throws Exception;
}
