package rx.observers;

import java.util.concurrent.atomic.AtomicInteger;

import reactive.fuseable.QueueDisposable;

/**
 * An abstract QueueDisposable base implementation backed by an AtomicInteger
 * that rejects offer(); subclasses implement the remaining queue methods.
 *
 * @param <T> the output type
 */
public abstract class BasicIntQueueDisposable<T> extends AtomicInteger implements QueueDisposable<T> {

    private static final long serialVersionUID = -1001730202384742097L;

    /**
     * The int value is left to subclasses as state. offer always throws because values are
     * produced internally, not pushed.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
