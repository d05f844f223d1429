/*
 * Read-only notification row parsed by Gson. Each private field is filled from the snake_case JSON
 * key in its annotation, and the class exposes only getters. Keys missing from the JSON leave ints
 * at 0 and strings at null.
 */
package app.notifications2;

import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("notification_id")
    private int notificationId;

    @SerializedName("class_id")
    private int classId;

    @SerializedName("setting_value")
    private int settingValue;

    @SerializedName("notification_key")
    private String notificationKey;

    @SerializedName("notification_name")
    private String notificationName;

    @SerializedName("read_status")
    private int readStatus;

    /**
     * The timestamp is kept as the raw string; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The JSON "id" goes to recordId and is separate from notificationId.
     */
    @SerializedName("id")
    private int recordId;

    /**
     * Metadata stays a string; any nested content is not parsed here.
     */
    @SerializedName("metadata")
    private String metadata;

    public NotificationItem() {}

    public int getClassId() {
        return classId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getMetadata() {
        return metadata;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public String getNotificationName() {
        return notificationName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getSettingValue() {
        return settingValue;
    }

}
