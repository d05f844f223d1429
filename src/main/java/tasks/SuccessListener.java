package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Success listener of a GMS task: startUpdates = onSuccess. */
public interface SuccessListener extends OnSuccessListener<Object> {
    void startUpdates(Object result);

    @Override
    default void onSuccess(Object result) {
        startUpdates(result);
    }
}
