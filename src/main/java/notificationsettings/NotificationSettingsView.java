/*
 * Callbacks the settings presenter uses to fill, patch or empty the settings list.
 */
package notificationsettings;

import java.util.List;

import app.feed.ResultResponse;

import presentation.base.BaseView;

public interface NotificationSettingsView extends BaseView {
    void updateSummary(final int position, final String detail);

    void showSettings(final List<? extends ResultResponse.Entry> items);

    void showEmptyState();
}
