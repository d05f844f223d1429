package worker;

/** The io scheduler under another name. */
public final class WorkerSchedulers {
    public static final reactive.core.Scheduler io = ff.a_2.b;
}
