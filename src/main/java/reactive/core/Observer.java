package reactive.core;

import oe.c_2;

/**
 * Provides a mechanism for receiving push-based notifications.
 *
 * @param <T> the type of item the Observer expects to observe
 */
public interface Observer<T> {
    /**
     * Provides the Observer with a handle that can cancel the connection.
     * @param d the handle
     */
    void onSubscribe(reactive.disposables.Disposable d);

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param t
     *            the item emitted
     */
    void onNext(T t);

    /**
     * Notifies the Observer of an error condition.
     *
     * @param e
     *            the exception encountered
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that sending push-based notifications has finished.
     */
    void onComplete();

}
