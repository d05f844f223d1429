package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the application whether one of its activities is on screen: activityVisible is true from
 * an activity's start until the last started activity stops.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public boolean activityVisible;
    private int started;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        activityVisible = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        activityVisible = started > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
