package app.usecase;

import observers.Action;

/**
 * A default implementation for Action.
 *
 * @param <T> the type parameter
 */
@SuppressWarnings("NullableProblems")
public class EmptySubscriber<T> extends Action<T> {
    @Override
    public void onNext(final T t) { // No Implementation
    }

    /**
     * Errors are dropped here, so a failure sent to this subscriber leaves no trace.
     */
    @Override
    public void onError(final Throwable e) { // No Implementation
    }

    @Override
    public void onComplete() { // No Implementation
    }
}
