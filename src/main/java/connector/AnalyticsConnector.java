package connector;

/** The served analytics connector, with its listener. */
public interface AnalyticsConnector extends com.google.firebase.analytics.connector.AnalyticsConnector {
}
