package of;

import kotlin.jvm.functions.Function4;

/**
 * kotlin.jvm.functions.Function4 under its minified name (c = invoke).
 */
public interface d_2<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {

    R c(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return c(p1, p2, p3, p4);
    }
}
