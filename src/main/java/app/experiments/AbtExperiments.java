/*
 * Holds a provider for the analytics connector and an experiments map keyed by string that starts
 * empty; the context argument is not stored.
 */
package app.experiments;

import android.content.Context;

import com.google.firebase.abt.FirebaseABTesting;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class AbtExperiments {
    public final Provider<AnalyticsConnector> abtClient;
    public final Map<String, FirebaseABTesting> experiments = new HashMap<>();

    public AbtExperiments(Context context, Provider<AnalyticsConnector> client) {
        this.abtClient = client;
    }
}
