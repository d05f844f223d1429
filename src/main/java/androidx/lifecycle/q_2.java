package androidx.lifecycle;

/**
 * Observer under its minified name (e = onChanged).
 */
public interface q_2<T> extends Observer<T> {

    void e(T value);

    @Override
    default void onChanged(T value) {
        e(value);
    }
}
