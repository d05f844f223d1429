package ff;

import java.util.concurrent.Executor;
import reactive.core.RxScheduler;
import reactive.core.Scheduler;

/** Schedulers (RxJava 2) under its minified name: b = io, a = from(executor). */
public final class a_2 {
    public static final Scheduler b = new RxScheduler(io.reactivex.schedulers.Schedulers.io());

    public static Scheduler a(Executor executor) {
        return new RxScheduler(io.reactivex.schedulers.Schedulers.from(executor));
    }
}
