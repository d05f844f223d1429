package app.model.task;

import java.util.concurrent.Executor;

/** Marker interface for an executor. */
public interface TaskExecutor extends Executor {
}
