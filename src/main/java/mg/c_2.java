package mg;

/** Subscription (Reactive Streams) under its minified name. */
public interface c_2 {
}
