/*
 * Runs each scheduled task on a one-thread scheduled executor; the returned handle cancels the
 * task, interrupting it if running, and dispose shuts the executor down once.
 */
package ze;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import reactive.core.Scheduler;

/** NewThreadWorker (RxJava 2) under its minified name: a worker on its own thread; d = executor, e = disposed. */
public class g_2 extends Scheduler.Worker {
    public final ScheduledExecutorService d = Executors.newScheduledThreadPool(1);
    public volatile boolean e;

    @Override
    public oe.c_2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
        final ScheduledFuture<?> f;
        try {
            f = d.schedule(run, delay, unit);
        } catch (RejectedExecutionException ex) {
            // After dispose the executor rejects new work, so the task is dropped and a no-op
            // handle is returned.
            return () -> { };
        }
        return () -> f.cancel(true);
    }

    @Override
    public void dispose() {
        if (!e) {
            e = true;
            d.shutdownNow();
        }
    }
}
