package mainthread;

/** The Android main-thread scheduler (AndroidSchedulers.mainThread). */
public final class MainThreadScheduler {
    public static reactive.core.Scheduler get() {
        return ne.a_2.a();
    }
}
