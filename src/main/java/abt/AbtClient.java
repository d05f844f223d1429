package abt;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

/**
 * The analytics connector provider that Firebase A/B Testing is built with, under its minified
 * name (com.google.firebase.inject.Provider of AnalyticsConnector).
 */
public interface AbtClient extends Provider<AnalyticsConnector> {
}
