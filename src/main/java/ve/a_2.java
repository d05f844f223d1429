package ve;

import java.util.concurrent.Callable;

/** MaybeFromCallable (RxJava 2 Maybe.fromCallable) under its minified name. */
public class a_2<T> extends io.reactivex.Maybe<T> {
    public final Callable<? extends T> callable;

    public a_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(io.reactivex.MaybeObserver<? super T> observer) {
        io.reactivex.Maybe.<T>fromCallable(callable).subscribe(observer);
    }
}
