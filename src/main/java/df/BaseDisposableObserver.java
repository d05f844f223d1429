package df;

/** The readable name of the subscriber base {@link a_2}. */
public abstract class BaseDisposableObserver<T> extends a_2<T> {
}
