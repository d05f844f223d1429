package reactive.core;

/**
 * Flowable (RxJava 2) under its minified name in this package; see me.d_2. Its only subclass, the
 * tree's operator copy app.rx.operator.UpstreamOperator, brings no served Flowable of its own.
 */
public abstract class d_2<T> extends me.d_2<T> {
    protected d_2() {
        super(null);
    }
}
