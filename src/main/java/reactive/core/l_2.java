package reactive.core;

/** ObservableEmitter (RxJava 2) under its minified name in this package; see me.l_2. */
public interface l_2<T> extends me.l_2<T> {
}
