package f4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.c_2;

/** Minified name of OnCompleteListener: f = onComplete, given the task as c_2. */
public interface b_2<T> extends OnCompleteListener<T> {
    void f(c_2<T> task);

    @Override
    default void onComplete(Task<T> task) {
        f(new c_2<>(task));
    }
}
