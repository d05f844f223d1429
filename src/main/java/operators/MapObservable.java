package operators;

/** The readable name of ObservableMap {@link we.g_2}. */
public class MapObservable<T, U> extends we.g_2<T, U> {
    public MapObservable(reactive.core.Observable<T> source, pe.c_2<? super T, ? extends U> function) {
        super(source, function);
    }
}
