package functions;

/** A name under which the app uses the Function {@link reactive.functions.Function}. */
public interface Converter<T, R> extends reactive.functions.Function<T, R> {
}
