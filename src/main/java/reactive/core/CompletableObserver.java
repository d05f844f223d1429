package reactive.core;

import oe.c_2;

/**
 * Receives push-based notification of completion or of an error.
 */

public interface CompletableObserver {

    /**
     * Called once the deferred computation completes normally.
     */
    void onComplete();

    /**
     * Called once if the deferred computation 'throws' an exception.
     * @param e the exception
     */
    void onError(Throwable e);

    /**
     * Called once to hand over the handle that can cancel the subscription.
     * @param d the handle
     */
    void onSubscribe(c_2 d);
}
