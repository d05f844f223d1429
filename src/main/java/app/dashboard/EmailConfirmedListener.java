package app.dashboard;

import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.dashboard.EmailConfirmedPopup;

public final class EmailConfirmedListener implements EmailConfirmedPopup.PopupListener {
    public EmailConfirmedListener(DashboardActivity dashboardActivity, int position, int mode) {
        this.mode = mode;
        this.eitherActivity = dashboardActivity;
        this.position = position;
    }

    private final int mode;
    private final DashboardActivity eitherActivity;
    private final int position;

    @Override
    public final void onConfirm() {
        // Mode 0 calls onConfirm and any other mode calls handleConfirm, both with the position
        // captured at construction.
        switch (this.mode) {
            case 0:
                this.eitherActivity.onConfirm(this.position);
                return;
            default:
                this.eitherActivity.handleConfirm(this.position);
                return;
        }
    }
}
