package rx.observers;

import reactive.disposables.Disposable;

import reactive.core.Observer;

import reactive.fuseable.QueueDisposable;

import reactive.plugins.RxJavaPlugins;

import app.rx.disposable.DisposableHelper;

/**
 * Abstract base class for Observers that also act as a QueueDisposable towards their downstream.
 * @param <T> the input value type
 * @param <R> the output value type
 */
public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

    /** The actual observer to call with events. */
    public final Observer<? super R> downstream;

    /** The upstream's QueueDisposable if not null. */
    public QueueDisposable<T> queue;

    /** The upstream's Disposable. */
    public Disposable upstream;

    /** Flag indicating a terminal event has been received/sent. */
    public boolean done;

    public int sourceMode;

    /**
     * Construct the basic observer for fuseable operators.
     * @param downstream the observer actually receiving events
     */
    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        // Only an accepted first subscription is kept and forwarded downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // A fusing upstream is kept as the queue so isEmpty and clear can delegate to it.
            if (d instanceof QueueDisposable) {
                queue = (QueueDisposable<T>)d;
            }

            // Downstream receives this observer rather than the upstream, so dispose and queue
            // calls pass through here.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A second terminal error goes to the global handler instead, so downstream sees at most
        // one terminal event.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // A duplicate completion is dropped silently.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * Calls the upstream's disposable's dispose().
     */
    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean offer(R v) {
        throw new UnsupportedOperationException(
                "Should not be called!");
    }

    /**
     * Requires a fusing upstream, because queue stays null otherwise.
     */
    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
