/*
 * Runs an in-app update check tied to a lifecycle owner. The constructor registers the object as
 * an observer, builds the update manager wrapper and decides whether the installed version is
 * below the configured version. Each resume starts a lookup whose result goes to a CallbackAdapter
 * on the main thread, and each stop hands installStateListener to the manager. onActivityResult
 * fetches update info again through ApiTask when a forced update was not accepted.
 */
package com.talbelix.parkstreet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.UpdateCheckerInstallListener;
import app.common.VersionComparator;
import app.data.CallbackAdapter;
import app.remote.ApiTask;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.util2.Logger;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;

import com.google.android.play.core.tasks.TaskExecutors;

/**
 * Class to perform APP Update
 */
public final class UpdateChecker implements LifecycleObserver {
    public final Activity activity;
    public final LifecycleOwner lifecycleOwner;
    public h5.b_2 appUpdateManager;
    public UpdateCallback listener;
    public final UpdateCheckerInstallListener installStateListener;
    /**
     * True when the installed version compares lower than appConfig.version, and it stays fixed
     * for this object's lifetime.
     */
    public boolean updateRequested;

    public UpdateChecker(Activity activity, LifecycleOwner lifecycleOwner, UpdateCallback listener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
        // Registering here means ON_RESUME and ON_STOP reach start and stop without any extra
        // wiring by the caller.
        this.lifecycleOwner.getLifecycle().addObserver(this);

        installStateListener = new UpdateCheckerInstallListener(this);

        final Context applicationContext = activity.getApplicationContext();
        // The factory keeps one shared update manager
        appUpdateManager = new h5.b_2(AppUpdateManagerFactory.create(applicationContext));
        // An app below the remote config's minimum supported version must update (immediate flow)
        try {
            String versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
            updateRequested = VersionComparator.INSTANCE.compareVersions(versionName, ((AndroidApplication) applicationContext).appConfig.version) < 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is rethrown unchecked and unwrapped, so the constructor needs
            // no throws clause.
            throw sneakyThrow(e);
        }
    }

    public final void startUpdateFlow(Activity activity, int updateType, h5.a_2 appUpdateInfo, int requestCode) {
        try {
            Logger.info("UpdateChecker", "[startUpdate] updateType=" + updateType);
            appUpdateManager.d(appUpdateInfo, updateType, activity, requestCode);
        } catch (Throwable throwable) {
            // Any failure while starting the flow reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void start() {
        Logger.info("UpdateChecker", "[resume]");
        final q5.g_2 task = appUpdateManager.b();
        // The callback runs on the main thread, so it may touch views directly.
        task.c(TaskExecutors.MAIN_THREAD, new CallbackAdapter(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        Logger.info("UpdateChecker", "[stop]");
        Logger.info("UpdateChecker", "[unregisterUpdateListener]");
        appUpdateManager.c(installStateListener);
    }

    // Result of the update flow started with request code 995; below the minimum version the update stays
    // forced: anything but OK asks again.
    public final void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 995) {
            Logger.info("UpdateChecker", "[onActivityResult] resultCode=" + resultCode);
            if (updateRequested && resultCode != Activity.RESULT_OK) {
                // The activity is cast to DashboardActivity, so this path needs a checker built
                // with one.
                appUpdateManager.fetchUpdateInfo().addSuccessListener(TaskExecutors.MAIN_THREAD, new ApiTask((DashboardActivity) activity, this));
            }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public interface UpdateCallback {

    }
}
