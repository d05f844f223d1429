package if_;

/**
 * kotlin.Unit under its minified name (a = INSTANCE); the package "if" is renamed if_.
 */
public final class d_2 {

    public static final d_2 a = new d_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
