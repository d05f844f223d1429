package pe;

/** Consumer (RxJava 2 io.reactivex.functions.Consumer) under its minified name. */
public interface b_2<T> extends reactive.functions.Consumer<T> {
}
