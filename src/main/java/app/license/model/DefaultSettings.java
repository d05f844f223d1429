/*
 * Holds the default choices for the customer configuration options, found under LicenseConfig's
 * "defaults" key. customer_type, licensed_state and status are lists of NamedOption.
 * entity_permissions and entity_kinds are single NamedOption objects, so the JSON for those two
 * keys must be an object, not an array.
 */
package app.license.model;

import app.filter.model.NamedOption;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Default values of the customer configuration options.
 */
public class DefaultSettings {

    @SerializedName("customer_type")
    private List<NamedOption> customerType;

    @SerializedName("licensed_state")
    private List<NamedOption> licensedState;

    @SerializedName("entity_permissions")
    private NamedOption entityPermissions;

    @SerializedName("status")
    private List<NamedOption> status;

    @SerializedName("entity_kinds")
    private NamedOption entityKinds;

    //getters

    public List<NamedOption> getCustomerType() {
        return customerType;
    }

    public NamedOption getEntityKinds() {
        return entityKinds;
    }

    public NamedOption getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getLicensedState() {
        return licensedState;
    }

    public List<NamedOption> getStatus() {
        return status;
    }

}
