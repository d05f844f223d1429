package observer;

/**
 * One of the names under which the app uses the subscriber base {@link df.a_2}; see
 * reactive.observers.Action for the line of names.
 */
public abstract class ResultObserver<T> extends Action<T> {
}
