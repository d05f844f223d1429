package reactive.core;

/**
 * Observable (RxJava 2 io.reactivex.Observable), the type of the app's flows. The operators, under
 * their readable and their minified names, hand on to the served RxJava Observable that {@link #rx()}
 * gives, and return the result as a {@link k_2}, which serves as Observable, me.k_2 and k_2 alike.
 * Minified: i = observeOn, k = subscribeOn, e = subscribe, f = doOnNext, g = flatMap, h = map.
 */
public abstract class Observable<T> extends AbstractObservable<T>
        implements reactive.ReactiveSource<T>, reactive.Deferred<T>, DataStream<T> {

    public abstract io.reactivex.Observable<T> rx();

    /** Subscribes an observer of the tree's own Observer type (such as LambdaObserver). */
    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        rx().subscribe(new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    /** Subscribes one of the app's subscribers (df.a_2 and its names). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void subscribe(final df.a_2 observer) {
        rx().subscribe(new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                observer.onSubscribe(d::dispose);
            }

            @Override
            public void onNext(T t) {
                observer.c(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public final void e(df.a_2 observer) {
        subscribe(observer);
    }

    public final void e(Observer<? super T> observer) {
        subscribe(observer);
    }

    public final k_2<T> observeOn(p_2 scheduler) {
        return new k_2<>(rx().observeOn(scheduler.rx()));
    }

    public final k_2<T> i(p_2 scheduler) {
        return observeOn(scheduler);
    }

    public final k_2<T> subscribeOn(p_2 scheduler) {
        return new k_2<>(rx().subscribeOn(scheduler.rx()));
    }

    public final k_2<T> k(p_2 scheduler) {
        return subscribeOn(scheduler);
    }

    public final <R> k_2<R> map(final pe.c_2<? super T, ? extends R> mapper) {
        return new k_2<R>(rx().map(mapper::a));
    }

    public final <R> k_2<R> h(pe.c_2<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    /** map, under the name the app's menu pipeline uses. */
    public final <R> k_2<R> pipe(pe.c_2<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    /** map, under the name the app's menu pipeline uses for its last step. */
    public final <R> k_2<R> mapErrors(pe.c_2<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    public final <R> k_2<R> flatMap(final pe.c_2<? super T, ? extends Observable<? extends R>> mapper) {
        return new k_2<R>(rx().flatMap(t -> mapper.a(t).rx()));
    }

    public final <R> k_2<R> g(pe.c_2<? super T, ? extends Observable<? extends R>> mapper) {
        return flatMap(mapper);
    }

    public final k_2<T> f(final pe.b_2<? super T> consumer) {
        return new k_2<>(rx().doOnNext(consumer::accept));
    }
}
