package observables;

import java.util.concurrent.Callable;

/** ObservableFromCallable ({@link we.f_2}) under the name the toolbar's menu pipeline uses. */
public class MenuLoadObservable<T> extends we.f_2<T> {
    public MenuLoadObservable(Callable<? extends T> callable) {
        super(callable);
    }
}
