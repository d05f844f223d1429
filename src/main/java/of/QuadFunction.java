package of;

/**
 * Readable alias of of.d_2 (Function4) whose implementors write apply.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends d_2<P1, P2, P3, P4, R> {

    R apply(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R c(P1 p1, P2 p2, P3 p3, P4 p4) {
        return apply(p1, p2, p3, p4);
    }
}
