package analytics;

/** Receives analytics events: the served Crashlytics receiver interface. */
public interface AnalyticsEventReceiver extends com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver {
}
