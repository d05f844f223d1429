package cf;

/** NotificationLite (RxJava 2) under its minified name: the complete and error markers of gf.a_2.d. */
public final class d_2 {
    public static boolean isComplete(Object o) {
        return io.reactivex.internal.util.NotificationLite.isComplete(o);
    }

    public static boolean isError(Object o) {
        return io.reactivex.internal.util.NotificationLite.isError(o);
    }
}
