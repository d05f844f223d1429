package tokens;

import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * The work for one intent handed to an executor: answers the result code (-1: nothing done).
 */
public class ConfirmEmailViewModel implements Callable<Integer> {
    public final Intent intent;

    public ConfirmEmailViewModel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public Integer call() {
        return -1;
    }
}
