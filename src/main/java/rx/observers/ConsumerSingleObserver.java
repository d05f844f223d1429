/*
 * Connects a single-value source to two callbacks. The subscription's Disposable is stored once in
 * this AtomicReference. Success or error first replaces it with the disposed marker and then runs
 * its callback. dispose() hands the same reference to the helper.
 */
package rx.observers;

import app.balloon.AppExtensionsKt;

import app.rx.disposable.DisposableHelper;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import reactive.disposables.Disposable;

import reactive.functions.Consumer;

import reactive.plugins.RxJavaPlugins;

import reactive.core.SingleObserver;

/**
 * A Single observer that can wrap bare Consumers
 *
 * @param <T> the value type
 */
public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {

    private static final long serialVersionUID = -7012088219455310787L;

    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;

    /**
     * Creates the consumer SingleObserver.
     * @param onSuccess the success consumer
     * @param onError the error consumer
     */
    public ConsumerSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // The observer is marked as terminated before the callback runs, so the stored Disposable
        // is dropped even if the callback throws.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable ex) {
            // Fatal errors propagate out. Other errors go to the global plugin handler, because a
            // single observer has no further channel to report them.
            AppExtensionsKt.rethrowIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            AppExtensionsKt.rethrowIfFatal(ex);
            // The original error and the failure of the error handler are wrapped together, so
            // neither is lost.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
