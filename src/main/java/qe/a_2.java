/*
 * Three boolean operations on an oe.c_2 value, implemented by d_2.
 */
package qe;

public interface a_2 {

    boolean a(oe.c_2 disposable);

    boolean b(oe.c_2 disposable);

    boolean c(oe.c_2 disposable);
}
