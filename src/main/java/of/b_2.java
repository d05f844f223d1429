package of;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under its minified name (b = invoke).
 */
public interface b_2<P1, R> extends Function1<P1, R> {

    R b(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b(p1);
    }
}
