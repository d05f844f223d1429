/*
 * Routes analytics messages to one of two AnalyticsEventReceiver listeners. The origin value in
 * the message's params picks the Crashlytics listener or the fallback one, and a listener left
 * null means the event is dropped.
 */
package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsAnalyticsReceiver
        implements AnalyticsConnector.AnalyticsConnectorListener {

    public AnalyticsEventReceiver crashlyticsListener;
    public AnalyticsEventReceiver fallbackListener;

    public void onMessageTriggered(int i, Bundle bundle) {
        // The bundle is turned into a string only when debug logging is on.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", (new StringBuilder()).append("Received Analytics message: ").append(i).append(" ").append(bundle).toString(), null);
        // Messages without a "name" string are ignored, and the int argument is only used in the
        // debug log.
        String s = bundle.getString("name");
        if (s != null) {
            Bundle params = bundle.getBundle("params");
            // A missing params bundle becomes an empty one, so the origin lookup below finds
            // nothing and the event goes to the fallback listener.
            if (params == null)
                params = new Bundle();
            // Events whose origin is "clx" go to the Crashlytics listener
            AnalyticsEventReceiver receiver;
            if ("clx".equals(params.getString("_o")))
                receiver = crashlyticsListener;
            else
                receiver = fallbackListener;
            if (receiver != null)
                receiver.onEvent(s, params);
        }
    }
}
