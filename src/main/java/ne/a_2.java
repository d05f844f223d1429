package ne;

import reactive.core.RxScheduler;
import reactive.core.Scheduler;

/** AndroidSchedulers (RxAndroid) under its minified name: a = mainThread. */
public final class a_2 {
    public static final Scheduler MAIN_THREAD = new RxScheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    public static Scheduler a() {
        return MAIN_THREAD;
    }
}
