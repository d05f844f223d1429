package reactive.core;

/**
 * @param <T> the value type
 */

public interface ObservablePublisher<T> extends mg.b_2<T> {
    /**
     * Same signature as the declaration inherited from mg.b_2.
     */
    @Override
    void d(mg.c_2 upstream);
}
