package reactive.core;

/**
 * @param <T> the value type
 */
public interface SingleSource<T> {

}
