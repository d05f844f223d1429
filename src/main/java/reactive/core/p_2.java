package reactive.core;

/**
 * Scheduler (io.reactivex.Scheduler) under its minified name: the type that the app's flows are
 * moved onto with observeOn and subscribeOn. {@link #rx()} gives the served RxJava scheduler that
 * runs the work.
 */
public abstract class p_2 {
    public abstract io.reactivex.Scheduler rx();
}
