package state;

/** The readable name of the BehaviorSubject {@link gf.a_2}. */
public class ValueHolder<T> extends gf.a_2<T> {
    /** The empty subscriber array of a new subject. */
    public static final Object[] EMPTY = new Object[0];

    /** Hands the value to the subscribers (c = onNext). */
    public void publish(T value) {
        c(value);
    }
}
