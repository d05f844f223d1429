/*
 * Records log lines, handled exceptions and custom keys for crash reports by submitting tasks to
 * the CrashlyticsController's background worker. The instance wraps a CrashlyticsCore, through
 * which it reaches the controller, the worker, the user metadata and the core's start time. Values
 * that depend on the caller, such as the log time offset, the date and the current thread, are
 * captured before the task is submitted.
 */
package app.crashlytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import common.CrashlyticsBackgroundWorker;
import common.CrashlyticsController;
import common.CrashlyticsCore;
import common.RecordExceptionTask;
import common.RunnableTask;
import common.WriteCustomKeysTask;
import common.WriteLogTask;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class CrashlyticsLogger {

    public final CrashlyticsCore controller;

    public CrashlyticsLogger(CrashlyticsCore core) {
        this.controller = core;
    }

    /**
     * Looks the component up in the default FirebaseApp. If it is not registered, requireNonNull
     * throws a NullPointerException with the given message rather than returning null.
     */
    public static CrashlyticsLogger getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        CrashlyticsLogger instance = app.get(CrashlyticsLogger.class);
        Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
        return instance;
    }

    public void log(String message) {
        CrashlyticsCore core = this.controller;
        // Stores the time as milliseconds since the core's start time; for example, a startTime of
        // 1000 and a current time of 1500 give 500.
        long timestamp = System.currentTimeMillis() - core.startTime;
        CrashlyticsController crashlyticsController = core.controller;
        crashlyticsController.backgroundWorker.submit(new WriteLogTask(crashlyticsController, timestamp, message));
    }

    public void recordException(Throwable throwable) {
        CrashlyticsController crashlyticsController = controller.controller;
        // Thread and date are taken here on the caller's thread, so the report names the thread
        // that called recordException, not the worker's.
        Thread thread = Thread.currentThread();
        Date date = new Date();
        CrashlyticsBackgroundWorker worker = crashlyticsController.backgroundWorker;
        RecordExceptionTask task = new RecordExceptionTask(crashlyticsController, date, throwable, thread);
        worker.submit(new RunnableTask(worker, task));
    }

    public void setCustomKey(String key, String value) {
        CrashlyticsController crashlyticsController = controller.controller;
        try {
            crashlyticsController.userMetadata.setCustomKey(key, value);
        } catch (IllegalArgumentException e) {
            Context context = crashlyticsController.context;
            // Rethrow only in debuggable builds (ApplicationInfo.FLAG_DEBUGGABLE)
            if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                throw e;
            }
            // In other builds the rejected key is only logged with a fixed message, and the method
            // returns before any write task is queued.
            Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
            return;
        }
        // After a successful set, the whole custom-key map, not just the changed key, is handed to
        // the write task.
        Map<String, String> customKeys = crashlyticsController.userMetadata.getCustomKeys();
        crashlyticsController.backgroundWorker.submit(new WriteCustomKeysTask(crashlyticsController, customKeys));
    }
}
