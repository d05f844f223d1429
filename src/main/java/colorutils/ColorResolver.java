package colorutils;

/**
 * The same colour resolver as compat.ColorResolver.
 */
public class ColorResolver extends compat.ColorResolver {
}
