package reactive.core;

/**
 * A {@link Consumer} of values.
 * @param <T> the value type
 */

public interface ValueConsumer<T> extends Consumer<T> {

}
