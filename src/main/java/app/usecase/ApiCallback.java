package app.usecase;

/**
 * A name under which the app uses its subscriber base (EmptySubscriber, df.a_2): the callbacks of
 * the splash, sign-up and order-detail use cases write onSuccess and onError.
 */
public abstract class ApiCallback<T> extends EmptySubscriber<T> {
}
