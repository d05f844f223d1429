package app.customer;

/**
 * The unused marker argument of CustomerComponent's generated constructors (callers pass null).
 */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
