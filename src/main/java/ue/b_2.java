package ue;

/** FlowableCreate (RxJava 2 Flowable.create) under its minified name. */
public class b_2<T> extends me.d_2<T> {
    public b_2(io.reactivex.FlowableOnSubscribe<T> source, me.a_2 mode) {
        super(io.reactivex.Flowable.create(source, io.reactivex.BackpressureStrategy.valueOf(mode.name())));
    }
}
