package reactive.core;

/**
 * A functional interface that has a {@code subscribe()} method that receives
 * a {@link SingleConsumer} to push values to.
 */

public interface CompletableOnSubscribe<T> {

    /**
     * Called for each subscription.
     * @param e the consumer to push values to
     * @throws Exception on error
     */
    void subscribe(SingleConsumer<T> e)  throws Exception;
}
