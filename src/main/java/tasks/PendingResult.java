/*
 * Wraps a Play Core Task so listeners can be attached in a chain. Each add method registers its
 * listener on the wrapped task with the given executor and then returns this wrapper rather than
 * the task.
 */
package tasks;

import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A pending Play Core task; hands the listeners on to the served Task.
 */
public class PendingResult<T> {
    /**
     * Every listener added through this wrapper lands on this one task.
     */
    public final Task<T> task;

    public PendingResult(Task<T> task) {
        this.task = task;
    }

    public PendingResult<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingResult<T> addFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
