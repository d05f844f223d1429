package pe;

/** Function (RxJava 2 io.reactivex.functions.Function) under its minified name: a = apply. */
public interface c_2<T, R> {
    R a(T t) throws Exception;
}
