package we;

/** ObservableMap (RxJava 2) under its minified name: source mapped through a Function (pe.c_2). */
public class g_2<T, U> extends reactive.core.k_2<U> {
    public g_2(reactive.core.Observable<T> source, pe.c_2<? super T, ? extends U> function) {
        super(source.rx().map(function::a));
    }
}
