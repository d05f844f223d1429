package t2;

/**
 * A date range as a list filter keeps it: d = from, e = to, f = the preset it was picked from.
 */
public class f_2 {
    public Object d;
    public Object e;
    public Object f;
}
