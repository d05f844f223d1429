package reactive.core;

/**
 * A {@link Consumer} handed to a {@link CompletableOnSubscribe}.
 * @param <T> the value type
 */

public interface SingleConsumer<T> extends Consumer<T>  {


}
