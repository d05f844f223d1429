package f0;

/**
 * A view's property animator (ViewPropertyAnimatorCompat) under its short name: the value type
 * of l_2.a.
 */
public final class n_2 {

    private n_2() {
    }
}
