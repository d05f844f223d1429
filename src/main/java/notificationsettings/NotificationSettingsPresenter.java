/*
 * Actions the settings screen asks of its presenter: loading, and changing one setting.
 */
package notificationsettings;

import presentation.base.RetryableView;

public interface NotificationSettingsPresenter extends RetryableView {
    void updateSetting(int code, int detail, int position);

    void load();
}
