package q5;

import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Minified name of the Play Core TaskExecutors: a = MAIN_THREAD. */
public final class c_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private c_2() {
    }
}
