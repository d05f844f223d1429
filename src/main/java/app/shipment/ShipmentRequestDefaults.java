package app.shipment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The preselected clients, statuses (ids) and entity permission of the domestic shipment dropdown.
 */
public class ShipmentRequestDefaults {
    @SerializedName("clients")
    private List<ClientData> clients;
    @SerializedName("status")
    private List<String> statuses;
    @SerializedName("entity_permissions")
    private DefaultValue entityPermissions;

    public List<ClientData> getClients() {
        return clients;
    }

    public List<String> getStatuses() {
        return statuses;
    }

    public DefaultValue getEntityPermissions() {
        return entityPermissions;
    }

    /** The default entity permission: its option id. */
    public static class DefaultValue {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
