package qe;

import io.reactivex.exceptions.ProtocolViolationException;
import java.util.concurrent.atomic.AtomicReference;
import oe.c_2;

/**
 * DisposableHelper (RxJava 2) under its minified name: static helpers over a field that holds an
 * upstream handle. A field set to {@link #DISPOSED} is disposed.
 */
public class b_2 {
    /** Marks a disposed field; of the readable Disposable type so that such fields stay typed. */
    public static final reactive.disposables.Disposable DISPOSED = () -> { };

    public static boolean isDisposed(c_2 d) {
        return d == DISPOSED;
    }

    /** Disposes the handle in the field and marks it disposed; false if it already was. */
    @SuppressWarnings("unchecked")
    public static boolean dispose(AtomicReference<? extends c_2> field) {
        AtomicReference<c_2> ref = (AtomicReference<c_2>) field;
        c_2 current = ref.get();
        if (current != DISPOSED) {
            current = ref.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** Sets the field once; a second handle is disposed (and reported unless the field is disposed). */
    public static <T extends c_2> boolean setOnce(AtomicReference<T> field, T d) {
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                io.reactivex.plugins.RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /** True if next may become the upstream: it is not null and no upstream was set before. */
    public static boolean validate(c_2 current, c_2 next) {
        if (next == null) {
            io.reactivex.plugins.RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            io.reactivex.plugins.RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
