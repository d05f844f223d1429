package order;

/**
 * The unused marker argument of AddOrderComponent's generated constructors (callers pass null).
 */
public final class AddOrderComponentAccess {
    private AddOrderComponentAccess() {
    }
}
