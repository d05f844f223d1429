package reactive.core;

import java.util.concurrent.TimeUnit;

/**
 * A {@link Scheduler} over a served RxJava scheduler (io, an executor, the Android main thread):
 * flows run on the served one, and actions scheduled here run on its workers.
 */
public final class RxScheduler extends Scheduler {
    public final io.reactivex.Scheduler scheduler;

    public RxScheduler(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Scheduler rx() {
        return scheduler;
    }

    @Override
    public Worker createWorker() {
        final io.reactivex.Scheduler.Worker worker = scheduler.createWorker();
        return new Worker() {
            @Override
            public oe.c_2 scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
                return worker.schedule(run, delay, unit)::dispose;
            }

            @Override
            public void dispose() {
                worker.dispose();
            }
        };
    }
}
