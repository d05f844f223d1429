package ue;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/** FlowableFlatMapMaybe (RxJava 2 Flowable.flatMapMaybe) under its minified name. */
public class c_2<T, R> extends me.d_2<R> {
    public c_2(me.d_2<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper,
            boolean delayErrors, int maxConcurrency) {
        super(source.source.flatMapMaybe(mapper, delayErrors, maxConcurrency));
    }
}
