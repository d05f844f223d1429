package f4;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Minified name of TaskExecutors: a = MAIN_THREAD. */
public final class f_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private f_2() {
    }
}
