package app.dashboard;

import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.dashboard.EmailConfirmedPopup;

public final class EmailConfirmedListener implements EmailConfirmedPopup.PopupListener {
    public EmailConfirmedListener(DashboardActivity dashboardActivity, int position, int mode) {
        this.mode = mode;
        this.dashboardActivity = dashboardActivity;
        this.position = position;
    }

    private final int mode;
    private final DashboardActivity dashboardActivity;
    private final int position;

    public final void onConfirm() {
        // Mode 0 goes on to the email check and any other mode to the notification step, both with the position
        // captured at construction.
        switch (this.mode) {
            case 0:
                this.dashboardActivity.checkEmailVerified(this.position);
                return;
            default:
                this.dashboardActivity.showNotificationPopupOrCheckLocation(this.position);
                return;
        }
    }
}
