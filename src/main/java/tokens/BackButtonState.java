package tokens;

import android.content.Intent;

/**
 * Processes an intent on a background executor and answers with the task's result code.
 */
public interface BackButtonState {
    com.google.android.gms.tasks.c_2<Integer> process(Intent intent);
}
