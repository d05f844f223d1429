package holder;

/** A name under which the app uses the BehaviorSubject {@link gf.a_2}. */
public class ValueHolder<T> extends state.ValueHolder<T> {
}
