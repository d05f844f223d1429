package oe;

/**
 * Disposable (RxJava 2 io.reactivex.disposables.Disposable under its minified name): a handle that
 * cancels a running flow.
 */
public interface c_2 {
    void dispose();
}
