/*
 * Adds one message to the Crashlytics log when run.
 */
package common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Writes one log line, through the served Crashlytics. */
public class WriteLogTask implements Runnable {
    public final CrashlyticsController controller;
    public final long timestamp;
    public final String message;

    public WriteLogTask(CrashlyticsController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        // Only the message is passed on; the timestamp and the controller stay on the task unused.
        FirebaseCrashlytics.getInstance().log(message);
    }
}
