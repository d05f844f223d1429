package reactive.core;

/** ObservableOnSubscribe (RxJava 2) under its minified name in this package: b = subscribe. */
public interface m_2<T> {
    void b(l_2<T> emitter) throws Exception;
}
