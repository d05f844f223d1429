/*
 * One notification setting: a numeric id and a name, type and value held as strings, each tagged
 * with a b_2 string. Getters cover every field except the type.
 */
package app.notification;

import k7.b_2;

public class NotificationSetting {

    @b_2("notification_id")
    private int notificationId;

    @b_2("notification_name")
    private String notificationName;

    @b_2("notification_type")
    private String notificationType;

    @b_2("setting_value")
    private String settingValue;

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationName() {
        return notificationName;
    }

    public String getSettingValue() {
        return settingValue;
    }
}
