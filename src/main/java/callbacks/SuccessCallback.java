package callbacks;

/**
 * Told a task's result when it succeeds.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
