package mg;

/** Subscriber (Reactive Streams) under its minified name: d = onSubscribe. */
public interface b_2<T> {
    void d(c_2 subscription);
}
