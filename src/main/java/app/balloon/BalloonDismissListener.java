/*
 * Chains the dashboard tooltip tour. When a balloon's popup is dismissed, it calls the balloon's
 * j() and then, if the balloon carries an ApiTask, asks the dashboard activity to start the tour
 * at the next tooltip index.
 */
package app.balloon;

import android.os.Handler;
import android.widget.PopupWindow;

import app.remote.ApiTask;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.skydoves.balloon.Balloon;

public final class BalloonDismissListener implements PopupWindow.OnDismissListener {
    public final Balloon balloon;

    public BalloonDismissListener(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onDismiss() {
        this.balloon.j();
        ApiTask apiTask = this.balloon.h;
        // A balloon without an ApiTask ends the chain there. The casts below expect a
        // DashboardHost target and a Handler argument, and throw ClassCastException otherwise.
        if (apiTask != null) {
            DashboardActivity.DashboardHost dashboardHost = (DashboardActivity.DashboardHost) apiTask.target;
            Handler handler = (Handler) apiTask.argument;
            DashboardActivity dashboardActivity = dashboardHost.activity;
            dashboardActivity.startTooltipTour(dashboardActivity.tooltipIndex + 1, handler);
        }
    }
}
