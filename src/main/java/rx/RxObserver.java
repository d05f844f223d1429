package rx;

/** A name under which the app uses the subscriber base {@link df.a_2}. */
public abstract class RxObserver<T> extends df.a_2<T> {
}
