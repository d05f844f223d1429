package reactive.operators;

/** The readable name of ObservableMap {@link we.g_2}. */
public class MappedObservable<T, U> extends we.g_2<T, U> {
    public MappedObservable(reactive.core.Observable<T> source, pe.c_2<? super T, ? extends U> function) {
        super(source, function);
    }
}
