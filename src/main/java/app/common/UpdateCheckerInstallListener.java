package app.common;

import com.google.android.play.core.install.InstallState;
import com.talbelix.parkstreet.utils.UpdateChecker;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import app.util2.Logger;

/**
 * Shows the update-downloaded snackbar when an install state with status 11 arrives.
 */
public final class UpdateCheckerInstallListener implements InstallStateUpdatedListener {
    public final UpdateChecker checker;

    public UpdateCheckerInstallListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        UpdateChecker updateChecker = this.checker;
        InstallState state = (InstallState) obj;
        Logger.info("UpdateChecker", "[InstallStateUpdatedListener] installStatus=" + state.installStatus());
        // The cast requires the checker's listener to be a DashboardActivity, otherwise a
        // ClassCastException is thrown.
        if (state.installStatus() == 11) {
            ((DashboardActivity) updateChecker.listener).showUpdateDownloadedSnackbar();
        }
    }
}
