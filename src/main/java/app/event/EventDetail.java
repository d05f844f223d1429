/*
 * Data holder for one event entry. Each private field carries a b_2 annotation with a snake_case
 * string, and getters give read-only access to part of the fields. Nothing in the class assigns a
 * field apart from the two list initialisers, so every getter returns null or 0 unless code
 * outside this class writes the private fields. Several yes-or-no-sounding values are held as int,
 * and several ids as int while client_id stays a String, so callers must compare each with the
 * matching type.
 */
package app.event;

import java.util.List;

import k7.b_2;

@SuppressWarnings("Unused")
public class EventDetail {

    /**
     * The int values here, like display_tool_image, hasBrands, hasMarkets, manual and
     * preview_enabled, are returned as stored; their meaning is left to callers.
     */
    @b_2("allow_admin_clients")
    private int allowAdminClients;

    @b_2("client_id")
    private String clientId;

    @b_2("client_name")
    private String clientName;

    @b_2("company_id")
    private int companyId;

    @b_2("company_picture_filename")
    private String companyPictureFilename;

    @b_2("display_tool_image")
    private int displayToolImage;

    @b_2("event_audit_id")
    private int eventAuditId;

    @b_2("event_id")
    private int eventId;

    /**
     * The elements are typed only as Object, so callers must cast each entry; the list starts out
     * null.
     */
    @b_2("event_markets")
    private List<Object> eventMarkets = null;

    @b_2("event_route")
    private String eventRoute;

    @b_2("filename")
    private String filename;

    @b_2("first_name")
    private String firstName;

    @b_2("hasBrands")
    private int hasBrands;

    @b_2("hasMarkets")
    private int hasMarkets;

    /**
     * hide_name is a String, unlike the int-typed values around it, so getHideName returns text
     * rather than a number.
     */
    @b_2("hide_name")
    private String hideName;

    @b_2("last_name")
    private String lastName;

    @b_2("manual")
    private int manual;

    @b_2("modified_entity_id")
    private int modifiedEntityId;

    @b_2("module_permission_id")
    private int modulePermissionId;

    @b_2("name_override")
    private String nameOverride;

    @b_2("new_value")
    private String newValue;

    @b_2("notification_metadata")
    private String notificationMetadata;

    @b_2("noun")
    private String noun;

    @b_2("noun_title_case")
    private String nounTitleCase;

    @b_2("old_value")
    private String oldValue;

    @b_2("person_id")
    private int personId;

    @b_2("picture_filename")
    private String pictureFilename;

    @b_2("picture_filename_url")
    private String pictureFilenameUrl;

    @b_2("preview_enabled")
    private int previewEnabled;

    @b_2("preview_template_filename")
    private String previewTemplateFilename;

    @b_2("property")
    private String property;

    /**
     * The field name differs from its b_2 string, and getShowBrandLogo returns this value.
     */
    @b_2("show_parkstreet_logo")
    private int showBrandLogo;

    @b_2("text_template_file")
    private int textTemplateFile;

    /**
     * Of the two time values, only time_ago has a getter; timestamp stays inside the class.
     */
    @b_2("timestamp")
    private String timestamp;

    @b_2("time_ago")
    private String timeAgo;

    @b_2("url")
    private String url;

    /**
     * This id, companyId, eventId, eventAuditId, classId and both lists have no getter in this
     * class.
     */
    @b_2("user_id")
    private int userId;

    @b_2("verb")
    private String verb;

    @b_2("class_id")
    private int classId;

    @b_2("brands")
    private List<Object> brands = null;

    public int getAllowAdminClients() {
        return this.allowAdminClients;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientName() {
        return this.clientName;
    }

    public String getEventRoute() {
        return this.eventRoute;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getHideName() {
        return this.hideName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public int getModifiedEntityId() {
        return this.modifiedEntityId;
    }

    public String getNameOverride() {
        return this.nameOverride;
    }

    public String getNewValue() {
        return this.newValue;
    }

    public String getNotificationMetadata() {
        return this.notificationMetadata;
    }

    public String getNoun() {
        return this.noun;
    }

    public String getNounTitleCase() {
        return this.nounTitleCase;
    }

    public String getOldValue() {
        return this.oldValue;
    }

    public int getPersonId() {
        return this.personId;
    }

    public String getPictureFilename() {
        return this.pictureFilename;
    }

    public String getPictureFilenameUrl() {
        return this.pictureFilenameUrl;
    }

    public String getProperty() {
        return this.property;
    }

    public int getShowBrandLogo() {
        return this.showBrandLogo;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVerb() {
        return this.verb;
    }
}
