package df;

import java.util.concurrent.atomic.AtomicReference;
import oe.c_2;

/**
 * DisposableObserver (RxJava 2) under its minified name: the base of the app's subscribers.
 * The flow calls c (onNext), a (onError) and onComplete. The app's subclasses override the value
 * and error callbacks under several names; each default hands on to the next name, so whichever
 * one a subclass overrides is reached: c, onSuccess, onResult, onLoaded, onNext for values and
 * a, onFailure, onLoadError, onError for errors.
 * The upstream handle is kept in d, which the app also reads as upstream, disposable and
 * disposableRef.
 */
public abstract class a_2<T> implements reactive.core.DisposableObserver<T>, reactive.disposables.Disposable {
    public final AtomicReference<c_2> d = new AtomicReference<>();
    public final AtomicReference<c_2> upstream = d;
    public final AtomicReference<c_2> disposable = d;
    public final AtomicReference<c_2> disposableRef = d;

    public final void onSubscribe(c_2 s) {
        qe.b_2.setOnce(d, s);
    }

    public void c(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResult(t);
    }

    public void onResult(T t) {
        onLoaded(t);
    }

    public void onLoaded(T t) {
        onNext(t);
    }

    public void onNext(T t) {
    }

    public void a(Throwable e) {
        onFailure(e);
    }

    public void onFailure(Throwable e) {
        onLoadError(e);
    }

    public void onLoadError(Throwable e) {
        onError(e);
    }

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }

    /** isDisposed */
    public final boolean e() {
        return qe.b_2.isDisposed(d.get());
    }

    public final boolean isDisposed() {
        return e();
    }

    @Override
    public final void dispose() {
        qe.b_2.dispose(d);
    }
}
