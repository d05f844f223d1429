package h;

/**
 * Shared string helper: joins two strings.
 */
public final class f_2 {

    private f_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
