package ng;

/** Observer (RxJava 1, rx.Observer) under its minified name. */
public interface j_2<T> extends rx.Observer<T> {
}
