/*
 * Wraps a Play Core Task in a PendingResult. c registers a success listener on the given executor
 * and returns this, so calls can chain.
 */
package q5;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

import tasks.PendingResult;

/** Minified name of the Play Core Task: c = addOnSuccessListener. */
public class g_2<T> extends PendingResult<T> {
    public g_2(Task<T> task) {
        super(task);
    }

    public g_2<T> c(Executor executor, OnSuccessListener<? super T> listener) {
        addSuccessListener(executor, listener);
        return this;
    }
}
