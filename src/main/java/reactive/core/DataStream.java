package reactive.core;

/** A name under which the app holds a flow ({@link reactive.core.Observable}) to subscribe to. */
public interface DataStream<T> {
    @SuppressWarnings("rawtypes")
    void subscribe(df.a_2 observer);
}
