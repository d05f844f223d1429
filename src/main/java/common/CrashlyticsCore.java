package common;

/**
 * The Crashlytics core as CrashlyticsLogger reads it: when it started and its controller.
 */
public class CrashlyticsCore {
    public final long startTime;
    public final CrashlyticsController controller;

    public CrashlyticsCore(CrashlyticsController controller) {
        this.startTime = System.currentTimeMillis();
        this.controller = controller;
    }
}
