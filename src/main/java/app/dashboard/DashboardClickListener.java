/*
 * Handles two buttons on the location permission screen, chosen by the mode given at construction:
 * mode 0 acts as a back button, and any other mode asks the hosting dashboard to request location
 * permissions.
 */
package app.dashboard;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.dashboard.LocationPermissionFragment;

import app.location.LocationTracker;

public final class DashboardClickListener implements View.OnClickListener {
    private final int mode;
    private final LocationPermissionFragment fragment;

    public DashboardClickListener(LocationPermissionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Fragment fragment = this.fragment;
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                LocationPermissionFragment fragment = this.fragment;
                // The host must be a DashboardActivity, since it is cast directly; a null host or
                // a null locationHelper turns the click into a no-op.
                LocationPermissionFragment.DashboardHost listener = fragment.host;
                if (listener != null) {
                    DashboardActivity activity = (DashboardActivity) listener;
                    LocationTracker locationTracker = activity.locationHelper;
                    if (locationTracker != null) {
                        locationTracker.requestLocationPermissions(activity, fragment);
                    }
                }
                return;
            }
        }
    }
}
