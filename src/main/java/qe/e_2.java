package qe;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one oe.c_2 in an atomic reference and forwards disposal and state checks to b_2's static
 * helpers.
 */
public final class e_2 extends AtomicReference<oe.c_2> implements oe.c_2 {
    private static final long serialVersionUID = -754898800686245608L;

    public e_2() {
    }

    public e_2(oe.c_2 value) {
        // lazySet stores the initial value without a full volatile write.
        lazySet(value);
    }

    public boolean a() {
        return b_2.isDisposed(get());
    }

    @Override
    public void dispose() {
        b_2.dispose(this);
    }
}
