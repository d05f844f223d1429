package app.tasks;

/** A unit of work that a task queue runs; T is the type of its result. */
public interface Task<T> extends Runnable {
}
