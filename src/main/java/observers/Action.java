package observers;

/**
 * One of the names under which the app uses the subscriber base {@link df.a_2}. The app casts its
 * subscribers from one of these names to another, so they form one line of subclasses.
 */
public abstract class Action<T> extends observer.ResultObserver<T> {
}
