/*
 * ApiResponse that adds a list of NotificationSetting entries tagged with the b_2 string data;
 * getNotifications returns that list itself.
 */
package app.notification;

import java.util.ArrayList;

import app.response2.ApiResponse;
import k7.b_2;

public class NotificationSettingsResponse extends ApiResponse {

    @b_2("data")
    private ArrayList<NotificationSetting> notifications;

    public ArrayList<NotificationSetting> getNotifications() {
        return notifications;
    }
}
