package reactive;

/** A name under which the app uses the task type {@link reactive.core.CompletableOnSubscribe}. */
public interface OnSubscribeAction<T> extends reactive.core.CompletableOnSubscribe<T> {
}
