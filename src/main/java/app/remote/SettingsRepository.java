/*
 * Implements NotificationSettingsApi by returning a we.b_2 around a NotificationSettingsTask. The
 * task carries this repository, the client code and a kind: 0 for reading settings, 1 for updating
 * them. The task reaches the adapter, the API client and the network checker through the public
 * final fields, which the constructor requires to be non-null.
 */
package app.remote;

import app.mapper.SettingsAdapter;
import app.notification.NotificationSettingsResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

/**
 * This is an implementation of the interface {@link NotificationSettingsApi}.
 */
public class SettingsRepository implements NotificationSettingsApi {

    public final SettingsAdapter parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public SettingsRepository(SettingsAdapter parser, ApiClient serviceFactory, NetworkChecker checker) {
        if (parser == null || serviceFactory == null || checker == null)
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");

        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.networkChecker = checker;
    }

    @Override
    public me.k_2<NotificationSettingsResponse> getNotificationSettings(String clientCode) {
        return new we.b_2<>(new NotificationSettingsTask(this, clientCode, 0));
    }

    @Override
    public me.k_2<ApiResponse> updateNotificationSettings(String clientCode) {
        // Only clientCode is handed to the task, so no settings values travel with the update
        // request.
        return new we.b_2<>(new NotificationSettingsTask(this, clientCode, 1));
    }
}
