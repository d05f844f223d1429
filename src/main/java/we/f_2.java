package we;

import java.util.concurrent.Callable;

/** ObservableFromCallable (RxJava 2 Observable.fromCallable) under its minified name. */
public class f_2<T> extends reactive.core.k_2<T> {
    public f_2(Callable<? extends T> callable) {
        super(io.reactivex.Observable.fromCallable(callable));
    }
}
