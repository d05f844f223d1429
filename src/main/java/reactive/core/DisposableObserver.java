package reactive.core;

import oe.c_2;

/**
 * Receives push-based notifications of values, an error or completion.
 *
 * @param <T> the value type
 */


public interface DisposableObserver<T> {

        /**
         * Called once the upstream has reached its terminal state.
         */
        void onComplete();

        /**
         * Provides the Observer with an error.
         *
         * @param e the exception encountered
         */
        void onError(Throwable e);

        /**
         * Provides a new item to this Observer.
         * @param t the item emitted
         */
        void onNext(T t);

        /**
         * Called once the upstream hands over the handle used for cancelling.
         * @param d the handle used for cancelling the upstream
         */
        void onSubscribe(c_2 d);

}
