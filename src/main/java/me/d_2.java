package me;

/**
 * Flowable (RxJava 2) under its minified name, over a served io.reactivex.Flowable:
 * e = subscribeOn, a = observeOn, b = subscribe(Consumer); a_5 = bufferSize.
 */
public class d_2<T> {
    public static final int a_5 = io.reactivex.Flowable.bufferSize();

    public final io.reactivex.Flowable<T> source;

    public d_2(io.reactivex.Flowable<T> source) {
        this.source = source;
    }

    public d_2<T> e(reactive.core.p_2 scheduler) {
        return new d_2<>(source.subscribeOn(scheduler.rx()));
    }

    public d_2<T> a(reactive.core.p_2 scheduler) {
        return new d_2<>(source.observeOn(scheduler.rx()));
    }

    public oe.c_2 b(pe.b_2<? super T> consumer) {
        return source.subscribe(consumer::accept)::dispose;
    }
}
