package app.provider;

import app.remote.NotificationSettingsApi;

/** Hands the push settings repository its remote service (notification/user_settings and its update). */
public class NotificationSettingsProvider {
    public final NotificationSettingsApi remote;

    public NotificationSettingsProvider(NotificationSettingsApi remote) {
        this.remote = remote;
    }
}
