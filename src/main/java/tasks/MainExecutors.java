package tasks;

import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** The main-thread executor of Play Core tasks. */
public final class MainExecutors {
    public static final Executor MAIN_THREAD = TaskExecutors.MAIN_THREAD;

    private MainExecutors() {
    }
}
