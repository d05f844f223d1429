package callbacks;

/**
 * Told when a task completes.
 */
public interface CompletionCallback {
    void onComplete(com.google.android.gms.tasks.c_2 task);
}
