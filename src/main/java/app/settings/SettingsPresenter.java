/*
 * Presenter behind the settings screen. Three entries start their activities directly from the
 * given Context. The auth entry first loads a status through ProfileDataUseCase and moves on only
 * when the reply reports no error. destroy releases that use case.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.activityfeedsettings.ActivityFeedSettingsActivity;
import com.talbelix.parkstreet.view.changepassword.ChangePasswordActivity;
import com.talbelix.parkstreet.view.notificationsettings.NotificationSettingsActivity;

import java.util.List;

import app.feed.MetricRecord;
import app.feed.PagedPayload;

import app.usecase.EmptySubscriber;
import app.usecase.ProfileDataUseCase;

public final class SettingsPresenter implements SettingsNavigator {

    public final SettingsView view;
    public final Navigator navigator;
    public final ProfileDataUseCase repository;

    public SettingsPresenter(SettingsView view, Navigator navigator, ProfileDataUseCase repository) {
        this.view = view;
        this.navigator = navigator;
        this.repository = repository;
    }

    /**
     * Each open method builds an explicit Intent for a fixed activity class and keeps no state, so
     * the given context must be able to start activities.
     */
    @Override
    public void openNotificationSettings(Context context) {
        context.startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    @Override
    public void openChangePassword(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    public void openActivityFeedSettings(Context context) {
        context.startActivity(new Intent(context, ActivityFeedSettingsActivity.class));
    }

    @Override
    public void openAuthSettings(final Context context) {
        // showProgress marks the start of the request; both callbacks below call hideError on
        // every path.
        view.showProgress();
        // The anonymous EmptySubscriber is cast to the use case's subscriber type so execute
        // accepts it. Its callbacks receive an untyped Object that is cast back to PagedPayload.
        repository.execute((df.a_2<List<MetricRecord>>) (df.a_2) new EmptySubscriber() {
            @Override
            public void a(Throwable exception) {
                view.hideError();
            }

            @Override
            public void c(final Object data) {
                // Unchecked cast, so a null value would throw when getHasError is called.
                final PagedPayload authSetupStatus = (PagedPayload) data;


                // Only a reply without error opens the auth settings screen with its status. An
                // error reply just clears the error state.
                if (!authSetupStatus.getHasError()) {
                    view.hideError();
                    // The same payload is passed on, so the setup screen receives the status that
                    // was just loaded.
                    navigator.navigateToAuthSettingsSetupScreen(context, authSetupStatus);
                } else {
                    view.hideError();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the use case that openAuthSettings executes.
        repository.release();
    }
}
