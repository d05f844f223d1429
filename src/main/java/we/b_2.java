package we;

import reactive.core.CompletableOnSubscribe;

/**
 * ObservableCreate (RxJava 2 Observable.create) under its minified name: each subscriber runs the
 * task with an emitter ({@link a_2}) that hands values, the error and the completion on to it.
 * The app's tasks come as me.m_2, reactive.core.m_2 or CompletableOnSubscribe.
 */
public class b_2<T> extends reactive.core.k_2<T> {

    public b_2(final me.m_2<T> task) {
        super(io.reactivex.Observable.create(emitter -> task.b(new a_2<>(emitter))));
    }

    public b_2(final reactive.core.m_2<T> task) {
        super(io.reactivex.Observable.create(emitter -> task.b(new a_2<>(emitter))));
    }

    public b_2(final CompletableOnSubscribe<T> task) {
        super(io.reactivex.Observable.create(emitter -> task.subscribe(new a_2<>(emitter))));
    }

    /**
     * CreateEmitter: a = isDisposed, b = onComplete, c = onNext, d = onError, also under the
     * readable names of the app's CreateEmitter types (onSuccess = onNext).
     */
    public static class a_2<T> implements reactive.core.l_2<T>,
            reactive.internal.ApiObservable.CreateEmitter<T>, reactive.api.ApiObservable.CreateEmitter<T>,
            app.api.ApiObservable.CreateEmitter<T>, observable.ApiObservable.CallEmitter<T> {
        public final io.reactivex.ObservableEmitter<T> emitter;

        public a_2(io.reactivex.ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public boolean a() {
            return emitter.isDisposed();
        }

        public void b() {
            emitter.onComplete();
        }

        public void c(T t) {
            emitter.onNext(t);
        }

        public void d(Throwable e) {
            emitter.onError(e);
        }

        @Override
        public boolean isDisposed() {
            return a();
        }

        @Override
        public void onNext(T t) {
            c(t);
        }

        @Override
        public void onSuccess(T t) {
            c(t);
        }

        @Override
        public void onError(Throwable e) {
            d(e);
        }

        @Override
        public void onComplete() {
            b();
        }
    }
}
