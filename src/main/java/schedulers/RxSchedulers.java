package schedulers;

import reactive.core.Scheduler;

/**
 * The schedulers the app's flows run on: io for background work, the Android main thread for
 * delivery to views (main, mainThread; getScheduler, defaultScheduler and background are the
 * delivery schedulers of the use cases, subjects and stores, so the main thread too).
 */
public class RxSchedulers {
    public static Scheduler io() {
        return ff.a_2.b;
    }

    public static Scheduler mainThread() {
        return ne.a_2.a();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler getScheduler() {
        return mainThread();
    }

    public static Scheduler defaultScheduler() {
        return mainThread();
    }

    public static Scheduler background() {
        return mainThread();
    }
}
