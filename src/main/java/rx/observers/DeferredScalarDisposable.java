package rx.observers;

import reactive.core.Observer;

/**
 * A Disposable that holds at most one value which can be polled once.
 * @param <T> the value type
 */
public class DeferredScalarDisposable<T> extends BasicIntQueueDisposable<T> {

    private static final long serialVersionUID = -5502432239815349361L;

    /** The downstream consumer. */
    public final Observer<? super T> downstream;

    /** The value. */
    public T value;

    /**
     * Creates a DeferredScalarDisposable by wrapping the given Observer.
     * @param downstream the Observer, not null (not verified)
     */
    public DeferredScalarDisposable(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final int requestFusion(int mode) {
        // only the async mode (2) is accepted
        if ((mode & 2) != 0) {
            // Accepting fusion moves the state to 8. poll yields the value only once the state is
            // 16.
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        // 16 marks a value waiting to be polled
        return get() != 16;
    }

    @Override
    public final T poll() throws Exception {
        // The value is handed out once: the field is cleared and the state moves to 32, so a
        // second poll returns null.
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override
    public final void clear() {
        // Clearing also moves the state to 32, so isEmpty stays true afterwards.
        lazySet(32);
        value = null;
    }

    @Override
    public void dispose() {
        // 4 marks the disposed state
        set(4);
        // Drops the value so a disposed holder does not retain it.
        value = null;
    }

    /**
     * Returns true if this has been disposed.
     * @return true if this has been disposed
     */
    public final boolean isDisposed() {
        // True only for exactly 4. After a poll or clear the state is 32, and this returns false.
        return get() == 4;
    }
}
