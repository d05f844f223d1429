package reactive.internal;

import reactive.core.CompletableOnSubscribe;

/**
 * ObservableCreate (RxJava 2 Observable.create) under the readable name the app's repositories use:
 * the same flow as {@link we.b_2}, whose emitter is also a {@link CreateEmitter}.
 */
public class ApiObservable<T> extends we.b_2<T> {

    public ApiObservable(me.m_2<T> task) {
        super(task);
    }

    public ApiObservable(reactive.core.m_2<T> task) {
        super(task);
    }

    public ApiObservable(CompletableOnSubscribe<T> task) {
        super(task);
    }

    /** The emitter as the tasks see it: onSuccess = onNext. */
    public interface CreateEmitter<T> extends reactive.core.SingleConsumer<T> {
        boolean isDisposed();

        void onSuccess(T t);

        void onError(Throwable e);

        void onComplete();
    }
}
