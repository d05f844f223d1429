package common;

import android.content.Context;

/**
 * The Crashlytics controller: the app context, the worker that runs the writes, and the custom
 * keys.
 */
public class CrashlyticsController {
    public final Context context;
    public final CrashlyticsBackgroundWorker backgroundWorker;
    public final UserMetadata userMetadata = new UserMetadata();

    public CrashlyticsController(Context context, CrashlyticsBackgroundWorker backgroundWorker) {
        this.context = context;
        this.backgroundWorker = backgroundWorker;
    }
}
