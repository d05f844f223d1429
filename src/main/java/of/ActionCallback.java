package of;

/**
 * Readable alias of of.a_2 (Function0), called through invoke.
 */
public interface ActionCallback<R> extends a_2<R> {
}
