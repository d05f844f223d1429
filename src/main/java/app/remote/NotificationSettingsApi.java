/*
 * Declares reading and updating notification settings; its k_2 is imported from package me, not
 * reactive.core.
 */
package app.remote;

import app.notification.NotificationSettingsResponse;
import app.response2.ApiResponse;
import me.k_2;

public interface NotificationSettingsApi {
  k_2<NotificationSettingsResponse> getNotificationSettings(String id);
  k_2<ApiResponse> updateNotificationSettings(String url);

}
