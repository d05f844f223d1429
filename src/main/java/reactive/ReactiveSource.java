package reactive;

/** A name under which the app holds a flow ({@link reactive.core.Observable}) to subscribe to. */
public interface ReactiveSource<T> {
    @SuppressWarnings("rawtypes")
    void subscribe(df.a_2 observer);
}
