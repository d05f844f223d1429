/*
 * Wraps one AppUpdateManager and forwards each call to it, so the object given to the constructor
 * is the only state. Results come back as the manager gives them, with two exceptions: b wraps the
 * manager's task in q5.g_2, and d unwraps a_2 to its info field before starting the flow.
 */
package h5;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Minified name of AppUpdateManager: b = getAppUpdateInfo (also fetchUpdateInfo),
 * c = unregisterListener, d = startUpdateFlowForResult; hands on to the served one.
 */
public class b_2 {
    public final AppUpdateManager manager;

    public b_2(AppUpdateManager manager) {
        this.manager = manager;
    }

    public q5.g_2<AppUpdateInfo> b() {
        return new q5.g_2<>(manager.getAppUpdateInfo());
    }

    public q5.g_2<AppUpdateInfo> fetchUpdateInfo() {
        return b();
    }

    public void c(InstallStateUpdatedListener listener) {
        manager.unregisterListener(listener);
    }

    /**
     * A SendIntentException from the manager passes straight to the caller, and the returned
     * boolean is the manager's own.
     */
    public boolean d(a_2 appUpdateInfo, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(appUpdateInfo.info, updateType, activity, requestCode);
    }
}
