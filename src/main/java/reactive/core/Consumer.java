package reactive.core;

/**
 * A functional interface (callback) that accepts a single value.
 * @param <T> the value type
 */

public interface Consumer<T> {

    /**
     * Consume the given value.
     * @param t the value
     */
    void onNext(T t);
}
