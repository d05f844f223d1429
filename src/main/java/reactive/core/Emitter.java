package reactive.core;

/**
 * @param <T> the value type to emit
 */

public interface Emitter<T> {
}
