package ue;

/** FlowableUnsubscribeOn (RxJava 2 Flowable.unsubscribeOn) under its minified name. */
public class g_2<T> extends me.d_2<T> {
    public g_2(me.d_2<T> source, reactive.core.p_2 scheduler) {
        super(source.source.unsubscribeOn(scheduler.rx()));
    }
}
