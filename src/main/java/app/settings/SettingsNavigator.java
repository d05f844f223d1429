package app.settings;

import android.content.Context;

import presentation.base.RetryableView;

/**
 * A navigator to open different settings
 */
public interface SettingsNavigator extends RetryableView {

    /**
     * Open the notification settings screen
     *
     * @param context a concrete context to mount to
     */
    void openNotificationSettings(Context context);

    /**
     * Open the change password
     *
     * @param context a concrete context to mount to
     */
    void openChangePassword(Context context);

    /**
     * Open the activity feed settings screen
     *
     * @param context a concrete context to mount to
     */
    void openActivityFeedSettings(Context context);

    /**
     * Open the Auth Settings screen
     *
     * @param context a concrete context to mount to
     */
    void openAuthSettings(Context context);
}
