package reactive.core;

/**
 * A source that {@link Observer}s can subscribe to.
 *
 * @param <T> the output value type
 */

public interface ObservableSource<T> {

    /**
     * Subscribes the given Observer to this ObservableSource instance.
     * @param observer the Observer
     */
    void subscribe(Observer<? super T> observer);
}
