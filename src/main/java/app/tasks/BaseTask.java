package app.tasks;

/** Base of the task runners; AbstractTaskQueue runs its queued tasks one by one. */
public abstract class BaseTask {
}
