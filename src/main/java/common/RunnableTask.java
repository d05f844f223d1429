package common;

/** Runs a task on behalf of the worker. */
public class RunnableTask implements Runnable {
    public final CrashlyticsBackgroundWorker worker;
    public final Runnable task;

    public RunnableTask(CrashlyticsBackgroundWorker worker, Runnable task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
