package gf;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.subjects.BehaviorSubject;
import java.util.concurrent.atomic.AtomicReference;
import reactive.core.p_2;

/**
 * BehaviorSubject (RxJava 2) under its minified name: a flow that keeps its latest value and hands
 * it to each new subscriber. c (publish) = onNext, b = onComplete, l = getValue; d holds the
 * latest value, or the complete marker of NotificationLite.
 */
public class a_2<T> extends reactive.core.k_2<T> {
    public final BehaviorSubject<T> subject;
    public final AtomicReference<Object> d = new AtomicReference<>();

    public a_2() {
        this(BehaviorSubject.<T>create());
    }

    private a_2(BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public void c(T t) {
        d.set(t);
        subject.onNext(t);
    }

    public void publish(T t) {
        c(t);
    }

    public void setValue(T t) {
        c(t);
    }

    /** Completes the flow, so its subscribers let go of it. */
    public void clear() {
        b();
    }

    public void b() {
        d.set(NotificationLite.complete());
        subject.onComplete();
    }

    public T l() {
        return subject.getValue();
    }

    public T getValue() {
        return l();
    }

    /** The flow delivered on the given scheduler (observeOn); callers name their own value type. */
    @SuppressWarnings("unchecked")
    public <R> reactive.core.k_2<R> fetch(p_2 scheduler) {
        return (reactive.core.k_2<R>) observeOn(scheduler);
    }
}
