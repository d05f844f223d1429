package v;

/**
 * The same ContextCompat as v.a_2.
 */
public class ContextCompat extends a_2 {
}
