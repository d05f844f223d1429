package subscriptions;

/**
 * One of the names under which the app uses the subscriber base {@link df.a_2}; see
 * reactive.observers.Action for the line of names.
 */
public abstract class Subscription<T> extends df.BaseDisposableObserver<T> {
}
