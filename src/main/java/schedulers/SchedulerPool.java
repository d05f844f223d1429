package schedulers;

/** The io scheduler under another name. */
public final class SchedulerPool {
    public static final reactive.core.Scheduler io = ff.a_2.b;
}
