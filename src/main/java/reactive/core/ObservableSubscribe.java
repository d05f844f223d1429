package reactive.core;

/**
 * A functional interface that has a {@code subscribe()} method that receives
 * the {@link DisposableObserver} to push events to.
 *
 * @param <T> the type of items that will be emitted
 */


public interface ObservableSubscribe<T> {

    /**
     * Called for each Observer that subscribes.
     * @param e the observer to push events to
     */
    void subscribe(DisposableObserver<? super T> e) ;
}
