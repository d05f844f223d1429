package app.state;

/**
 * A shared value that its observers receive again on subscribe: the app's name for the
 * BehaviorSubject gf.a_2. publish = c (onNext); EMPTY = the empty subscriber array the holder
 * starts with.
 */
public class ValueHolder<T> extends gf.a_2<T> {

    public static final Object[] EMPTY = new Object[0];

    public void publish(T value) {
        c(value);
    }
}
