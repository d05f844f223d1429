/*
 * Copies a map of custom keys into Firebase Crashlytics when run, with one setCustomKey call per
 * entry.
 */
package common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

/** Writes the custom keys, through the served Crashlytics. */
public class WriteCustomKeysTask implements Runnable {
    public final CrashlyticsController controller;
    public final Map<String, String> keys;

    public WriteCustomKeysTask(CrashlyticsController controller, Map<String, String> keys) {
        this.controller = controller;
        this.keys = keys;
    }

    @Override
    public void run() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // An empty map makes no calls. The controller field is not read.
        for (Map.Entry<String, String> key : keys.entrySet()) {
            crashlytics.setCustomKey(key.getKey(), key.getValue());
        }
    }
}
