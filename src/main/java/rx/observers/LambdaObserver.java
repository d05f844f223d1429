/*
 * Turns four callbacks into an Observer that is also its own Disposable. The upstream Disposable
 * lives in the AtomicReference, and onSubscribe stores it once before handing this object to the
 * subscribe callback. When the stored value switches to DISPOSED, that marks both cancellation and
 * termination. A failure in onSubscribe or onNext disposes the upstream and is rerouted to
 * onError. onError and onComplete run their callbacks only while the observer is not yet disposed.
 */
package rx.observers;

import app.balloon.AppExtensionsKt;

import app.rx.disposable.DisposableHelper;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import reactive.disposables.Disposable;

import reactive.functions.Action;
import reactive.functions.Consumer;

import reactive.plugins.RxJavaPlugins;

import reactive.core.Observer;

public class LambdaObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;

    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Disposable> onSubscribe;

    public LambdaObserver(Consumer<? super T> onNext,
                          Consumer<? super Throwable> onError, Action onComplete,
                          Consumer<? super Disposable> onSubscribe) {
        super();
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // The subscribe callback runs only when setOnce accepts the Disposable.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                AppExtensionsKt.rethrowIfFatal(ex);
                // If the subscribe callback fails, the upstream is cancelled and the failure goes
                // through this observer's own error path.
                s.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // Values that arrive after dispose or after a terminal event are dropped.
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                AppExtensionsKt.rethrowIfFatal(ex);
                get().dispose();
                // The consumer's failure becomes the terminal error once the upstream has been
                // cancelled.
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            // The state is set before the callback runs, so re-entrant or later events see this
            // observer as terminated.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(t);
            } catch (Throwable ex) {
                AppExtensionsKt.rethrowIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            // An error after termination or dispose has no listener left, so it is sent to the
            // global handler.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                AppExtensionsKt.rethrowIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
