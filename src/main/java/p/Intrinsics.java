package p;

/**
 * Readable name of p.n_2 (kotlin.jvm.internal.Intrinsics).
 */
public class Intrinsics extends n_2 {
}
