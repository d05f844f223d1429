package common;

import java.util.concurrent.Executor;

/** Runs the Crashlytics writes one after another on its executor. */
public class CrashlyticsBackgroundWorker {
    public final Executor executor;

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
