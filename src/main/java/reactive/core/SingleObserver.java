package reactive.core;

import oe.c_2;

/**
 * Provides a mechanism for receiving push-based notification of a single value or error.
 *
 * @param <T> the value type received
 */
public interface SingleObserver<T> {

    /**
     * Called once the deferred computation completes normally.
     * @param t the value
     */
    void onSuccess(T t);

    /**
     * Called once if the deferred computation 'throws' an exception.
     * @param e the exception
     */
    void onError(Throwable e);

    /**
     * Called once to hand over the handle that can cancel the subscription.
     * @param d the handle
     */
    void onSubscribe(reactive.disposables.Disposable d);
}
