package reactive.core;

/**
 * @param <Downstream> the value type
 */


public interface Operator<Downstream> {

}
