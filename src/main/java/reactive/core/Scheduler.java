package reactive.core;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import oe.c_2;
import ze.g_2;

/**
 * A {@code Scheduler} is an object that specifies an API for scheduling immediate or deferred actions.
 */
public abstract class Scheduler extends p_2 {
    /**
     * Runs one action on a {@link Worker} and disposes that worker once the action has run.
     */

    public static final class ScheduledRunnable implements c_2, Runnable {
        /**
         * Wraps one action together with the worker that owns it. The worker is disposed once the
         * action has run.
         */
        public final Runnable delegate;
        public final Scheduler.Worker worker;

        public Thread runner;


        public ScheduledRunnable(Runnable delegate, Scheduler.Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The running thread is recorded so that dispose, called from inside run, can tell it
            // is on its own thread.
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // Runs even if the delegate throws, so the worker is always released.
                dispose();
                // Cleared after dispose, so a later dispose from any thread goes through
                // worker.dispose.
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // On its own thread, a g_2 worker only shuts its executor down once
            if (runner == Thread.currentThread() && worker instanceof g_2) {
                g_2 w = (g_2)worker;
                if (!w.e) {
                    w.e = true;
                    w.d.shutdown();
                }
                return;
            }

            // Other threads, and workers that are not g_2, fall back to the worker's own dispose.
            worker.dispose();
        }

    }


    static {
        // Reads the drift-tolerance property; the result is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }


    /**
     * Schedules a cancelable action to be executed.
     *
     * @param run
     *            action to schedule
     * @return a handle to be able to cancel the execution of the action
     */
    public c_2 schedule(Runnable run) {
        // A zero delay in nanoseconds means run as soon as the worker allows.
        return schedule(run, 0, TimeUnit.NANOSECONDS);
    }

    public c_2 schedule(Runnable run, long delay, TimeUnit unit) {
        // Each call creates a new worker. The returned task owns it and disposes it after the
        // action runs.
        final Worker w = createWorker();

        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable task = new ScheduledRunnable(run, w);

        w.scheduleDelayed(task, delay, unit);

        return task;
    }

    /*
     * ***********************************************************************
     *
     * METHODS TO OVERRIDE TO IMPLEMENT A CUSTOM SCHEDULER
     *
     * ***********************************************************************
     *
     */

    /**
     * Creates the {@link Scheduler.Worker} that runs scheduled actions.
     *
     * @return a Worker to run actions on
     */
    public abstract Worker createWorker();

    public static abstract class Worker implements c_2 {

        public c_2 scheduleNow(Runnable run) {
            return scheduleDelayed(run, 0, TimeUnit.NANOSECONDS);
        }

        public long now(TimeUnit unit) {
            // Wall-clock time, truncated to the unit. For example, 1500 ms in SECONDS gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract c_2 scheduleDelayed(Runnable run, long delay, TimeUnit unit);
    }
}
