/*
 * Carries the customer configuration options that Gson reads from the API: each option list is
 * made of NamedOption entries, and a DefaultSettings object sits under "defaults". DefaultSettings
 * holds single options for entity_permissions and entity_kinds, but this class holds lists for
 * them, so the two JSON shapes differ. The key is "license_state" here but "licensed_state" inside
 * the defaults.
 */
package app.license.model;

import app.filter.model.NamedOption;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Customer configuration options.
 */
public class LicenseConfig {
    @SerializedName("entity_permissions")
    private List<NamedOption> entityPermissions;

    @SerializedName("customer_type")
    private List<NamedOption> customerType;

    @SerializedName("defaults")
    private DefaultSettings defaults;

    @SerializedName("status")
    private List<NamedOption> status;

    /**
     * These ids are kept as Strings; when the JSON gives a number, Gson stores its text.
     */
    @SerializedName("tool_id")
    private String toolId;

    @SerializedName("license_state")
    private List<NamedOption> licenseState;

    @SerializedName("entity_kinds")
    private List<NamedOption> entityKinds;

    @SerializedName("menu_item_id")
    private String menuItemId;

    @SerializedName("entity_note_kind_id")
    private String entityNoteKindId;


    //getters

    public List<NamedOption> getCustomerType() {
        return customerType;
    }

    public DefaultSettings getDefaults() {
        return defaults;
    }

    public List<NamedOption> getEntityKinds() {
        return entityKinds;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getLicenseState() {
        return licenseState;
    }

    public List<NamedOption> getStatus() {
        return status;
    }

    public String getToolId() {
        return toolId;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public String getEntityNoteKindId() {
        return entityNoteKindId;
    }

}
