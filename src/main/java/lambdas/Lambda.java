package lambdas;

/**
 * Alias of pf.c_2 (kotlin.jvm.internal.Lambda).
 */
public abstract class Lambda<R> extends pf.c_2<R> {

    public Lambda(int arity) {
        super(arity);
    }
}
