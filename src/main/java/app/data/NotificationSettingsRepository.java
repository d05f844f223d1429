/*
 * Serves the settings screen's two OrderApi calls by passing the request text to the provider's
 * remote source and mapping the reply into the shared feed types. The read turns each
 * NotificationSetting into a ResultResponse.Entry. The write keeps only the reply's error flag and
 * message.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import api.OrderApi;
import app.feed.BaseResponse;
import app.feed.ResultResponse;
import app.mapper.SettingsAdapter;
import app.notification.NotificationSetting;
import app.notification.NotificationSettingsResponse;
import app.provider.NotificationSettingsProvider;
import app.response2.ApiResponse;
import reactive.core.k_2;

/**
 * The push notification settings as the settings screen uses them (OrderApi): the user's setting
 * of each notification type (code = notification id, message = its name, detail = "1" on or "0"
 * off), and the saving of one setting.
 */
public class NotificationSettingsRepository implements OrderApi {
    public final NotificationSettingsProvider source;
    public final SettingsAdapter mapper;

    public NotificationSettingsRepository(NotificationSettingsProvider source, SettingsAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /** request: {"company_id"}. */
    @Override
    public k_2<ResultResponse> getOrderDetail(String request) {
        return source.remote.getNotificationSettings(request).map(NotificationSettingsRepository::toResult);
    }

    /** request: {"notification_id","setting_value","company_id"}. */
    @Override
    public k_2<BaseResponse> cancelOrder(String request) {
        // The request JSON is forwarded untouched, so the caller must build it. The update reply
        // then goes through toResponse.
        return source.remote.updateNotificationSettings(request).map(NotificationSettingsRepository::toResponse);
    }

    /**
     * Copies the error flag and message as they are. A null notifications list gives an empty data
     * list rather than null, so callers always get a list to walk, even on an error reply.
     */
    private static ResultResponse toResult(NotificationSettingsResponse response) {
        ResultResponse result = new ResultResponse();
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
        List<ResultResponse.Entry> entries = new ArrayList<>();
        if (response.getNotifications() != null) {
            // Entries keep the order in which the server listed the settings.
            for (NotificationSetting setting : response.getNotifications()) {
                ResultResponse.Entry entry = new ResultResponse.Entry();
                entry.code = setting.getNotificationId();
                entry.message = setting.getNotificationName();
                entry.detail = setting.getSettingValue();
                entries.add(entry);
            }
        }
        result.setData(entries);
        return result;
    }

    /**
     * Keeps only hasError and msg; any other part of the update reply is dropped.
     */
    private static BaseResponse toResponse(ApiResponse reply) {
        BaseResponse response = new BaseResponse();
        response.setHasError(reply.getHasError());
        response.setMessage(reply.getMsg());
        return response;
    }
}
