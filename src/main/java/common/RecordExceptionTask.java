/*
 * Sends a caught throwable to Firebase Crashlytics as a non-fatal report when run, for example on
 * the background worker's executor.
 */
package common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;

/** Records a non-fatal exception, through the served Crashlytics. */
public class RecordExceptionTask implements Runnable {
    public final CrashlyticsController controller;
    public final Date date;
    public final Throwable throwable;
    public final Thread thread;

    public RecordExceptionTask(CrashlyticsController controller, Date date, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        // Only the throwable reaches Crashlytics; the controller, date and thread are kept on the
        // task but not read here.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
