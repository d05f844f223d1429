/*
 * Logs every install-state change reported for the UpdateChecker, and reaches the dashboard only
 * through the checker's listener field.
 */
package app.common;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.talbelix.parkstreet.utils.UpdateChecker;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import app.util2.Logger;

/**
 * Shows the update-downloaded snackbar when an install state with status DOWNLOADED arrives.
 */
public final class UpdateCheckerInstallListener implements InstallStateUpdatedListener {
    public final UpdateChecker checker;

    public UpdateCheckerInstallListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        UpdateChecker updateChecker = this.checker;
        Logger.info("UpdateChecker", "[InstallStateUpdatedListener] installStatus=" + state.installStatus());
        // The cast requires the checker's listener to be a DashboardActivity: any other listener
        // type throws ClassCastException, and a null one throws NullPointerException. Other
        // statuses are only logged.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            ((DashboardActivity) updateChecker.listener).showUpdateDownloadedSnackbar();
        }
    }
}
