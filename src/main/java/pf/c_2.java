package pf;

/**
 * kotlin.jvm.internal.Lambda under its minified name: the base of compiled Kotlin lambdas,
 * constructed with their arity.
 */
public abstract class c_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public c_2(int arity) {
        super(arity);
    }
}
