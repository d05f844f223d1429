package reactive.core;

/**
 * Observable (RxJava 2) under its minified name in this package: the concrete flow over a served
 * RxJava Observable. The operators of {@link Observable} return it.
 */
public class k_2<T> extends me.k_2<T> {
    public final io.reactivex.Observable<T> source;

    public k_2(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<T> rx() {
        return source;
    }
}
