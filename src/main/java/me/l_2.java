package me;

/** ObservableEmitter (RxJava 2) under its minified name; the emitter class is we.b_2.a_2. */
public interface l_2<T> extends reactive.core.Emitter<T> {
}
