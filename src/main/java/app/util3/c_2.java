package app.util3;

/**
 * Alias of pf.c_2 (kotlin.jvm.internal.Lambda).
 */
public abstract class c_2<R> extends pf.c_2<R> {

    public c_2(int arity) {
        super(arity);
    }
}
