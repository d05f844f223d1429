/*
 * Runs the action for one profile drawer menu entry, chosen by an integer id fixed at
 * construction. Ids 0 to 5 open, in order: the profile screen, the company view, the announcement
 * page in an external app, notification settings, client selection and the email app. Every other
 * id signs out through the fragment's presenter.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;
import app.config.UrlProvider;
import com.talbelix.parkstreet.view.login.SelectClientActivity;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerFragment;
import com.talbelix.parkstreet.view.notifications.settingssummary.SettingsSummaryActivity;
import com.talbelix.parkstreet.view.profile.ProfileActivity;

public final class DrawerItemClickAction implements Runnable {
    public final int actionId;
    public final ProfileDrawerFragment fragment;

    public DrawerItemClickAction(ProfileDrawerFragment fragment, int actionId) {
        this.actionId = actionId;
        // The switch has only a default branch, so the fragment is stored for every id.
        switch (actionId) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    @Override
    public final void run() {
        // An unknown id, including a negative one, reaches the sign-out branch, so callers must
        // keep ids in step with this order.
        switch (actionId) {
            case 0: {
                ProfileDrawerFragment drawer = this.fragment;
                Context context = drawer.getContext();
                drawer.startActivity(new Intent(context, ProfileActivity.class));
                return;
            }

            case 1: {
                ProfileDrawerFragment drawer = this.fragment;
                drawer.navigator.navigateToMyCompany(drawer.getActivity());
                return;
            }

            case 2: {
                ProfileDrawerFragment drawer = this.fragment;
                // The link is the configured base URL with router.php/announcement appended
                // directly, with no separator added.
                drawer.navigator.openLinkInExternalApp(drawer.getActivity(), ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl() + "router.php/announcement");
                return;
            }

            case 3: {
                ProfileDrawerFragment drawer = this.fragment;
                // Ids 3 and 4 do nothing when getActivity() returns null. Id 5 instead uses
                // requireActivity, which throws IllegalStateException in that case.
                if (drawer.getActivity() != null) {
                    drawer.getActivity().startActivity(new Intent(drawer.getActivity(), SettingsSummaryActivity.class));
                }
                return;
            }

            case 4: {
                ProfileDrawerFragment drawer = this.fragment;
                if (drawer.getActivity() != null) {
                    drawer.getActivity().startActivity(new Intent(drawer.getActivity(), SelectClientActivity.class));
                }
                return;
            }

            case 5: {
                ProfileDrawerFragment drawer = this.fragment;
                drawer.navigator.openEmailExternalApp(drawer.requireActivity());
                return;
            }

            default: {
                this.fragment.presenter.signOut();
                return;
            }
        }
    }
}
