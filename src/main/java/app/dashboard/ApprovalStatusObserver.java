package app.dashboard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.parkstreet.R;

import app.lorbetro.LorbeTroPopupFragment;
import app.feed.CompanyAccess;
import app.notifications.NotificationIntroDialogFragment;

/**
 * Installs the company approval fragment once access details are retrieved.
 */
public final class ApprovalStatusObserver implements Observer<CompanyAccess>, NotificationIntroDialogFragment.IntroDialogListener {

    public ApprovalStatusObserver(DashboardActivity dashboardActivity, int mode) {
        this.dashboardActivity = dashboardActivity;
    }

    /**
     * The title bar is hidden only when both toolbar and titleBarLayout exist. It is set GONE, so
     * the bar takes no space.
     */
    private void hideTitleBar(DashboardActivity activity) {
        View view = activity.toolbar;
        if (view != null) {
            View view2 = activity.titleBarLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
    }

    public final DashboardActivity dashboardActivity;

    /**
     * Runs on every emitted value and installs a new approval popup each time. The access details
     * go in as the serializable "status" argument, so CompanyAccess must stay serializable.
     */
    @Override
    public void onChanged(CompanyAccess companyAccess) {
        Fragment fragment;
        hideTitleBar(dashboardActivity);
        fragment = new LorbeTroPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", companyAccess);
        fragment.setArguments(bundle);
        dashboardActivity.replaceFragment(R.id.container, fragment);
    }
}
