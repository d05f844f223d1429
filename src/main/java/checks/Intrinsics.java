package checks;

/**
 * Alias of p.n_2 (kotlin.jvm.internal.Intrinsics).
 */
public class Intrinsics extends p.n_2 {
}
