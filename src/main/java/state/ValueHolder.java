package state;

/**
 * The same shared value holder as app.state.ValueHolder.
 */
public class ValueHolder<T> extends app.state.ValueHolder<T> {
}
