package operators;

import java.util.concurrent.Callable;

/** The readable name of ObservableFromCallable {@link we.f_2}. */
public class FromCallableSource<T> extends we.f_2<T> {
    public FromCallableSource(Callable<? extends T> callable) {
        super(callable);
    }
}
