/*
 * Gson model of a lookup reply that supplies option lists for forms, such as statuses,
 * destinations, tax status, shipment and transport types, file types, countries, states, clients
 * and entity permissions. These are NamedOption lists from app.filter.model. Two destination lists
 * use DisclaimerLookup, which adds disclaimer text to each option. LookupDefaults carries
 * preselected values, and InternationalDisclaimer holds one disclaimer string. Fields come from
 * their SerializedName keys and are exposed through getters only. A missing key leaves its field
 * null, or false for isCockpit.
 */
package app.response;

import java.util.List;

import app.filter.model.NamedOption;

import com.google.gson.annotations.SerializedName;

public class LookupData {

    @SerializedName("status")
    private List<NamedOption> statuses;

    /**
     * Inside defaults, entity_permissions and file_types are single options, while the top-level
     * keys with the same names are lists.
     */
    @SerializedName("defaults")
    private LookupDefaults defaults;

    @SerializedName("disclaimer")
    private InternationalDisclaimer disclaimer;

    @SerializedName("current_tax_status")
    private List<NamedOption> currentTaxStatus;

    @SerializedName("destination")
    private List<NamedOption> destinations;

    /**
     * Entries are DisclaimerLookup, so each option also carries its own disclaimer text;
     * destination_export below works the same way.
     */
    @SerializedName("destination_import")
    private List<DisclaimerLookup> destinationImport;

    @SerializedName("destination_export")
    private List<DisclaimerLookup> destinationExport;

    @SerializedName("shipment_type")
    private List<NamedOption> shipmentType;

    @SerializedName("entity_permissions")
    private List<NamedOption> entityPermissions;

    @SerializedName("file_types")
    private List<NamedOption> fileTypes;

    @SerializedName("temperature_types")
    private List<NamedOption> temperatureTypes;

    @SerializedName("mode_of_transportation")
    private List<NamedOption> modeOfTransportation;

    /**
     * The JSON key is singular, but the getter is getCommodityTypes.
     */
    @SerializedName("commodity_type")
    private List<NamedOption> commodityType;

    @SerializedName("countries")
    private List<NamedOption> countries;

    @SerializedName("us_states")
    private List<NamedOption> usStates;

    @SerializedName("clients")
    private List<NamedOption> clients;

    /**
     * A primitive boolean, so a reply without this key reads as false.
     */
    @SerializedName("is_cockpit")
    private boolean isCockpit;

    @SerializedName("quoted_status_id")
    private String quotedStatusId;

    @SerializedName("tool_id")
    private String toolId;

    @SerializedName("menu_item_id")
    private String menuItemId;

    @SerializedName("entity_note_kind_id")
    private String entityNoteKindId;

    public List<NamedOption> getClients() {
        return clients;
    }

    public List<NamedOption> getCommodityTypes() {
        return commodityType;
    }

    public List<NamedOption> getCountries() {
        return countries;
    }

    public List<NamedOption> getCurrentTaxStatus() {
        return currentTaxStatus;
    }

    public LookupDefaults getDefaults() {
        return defaults;
    }

    public List<DisclaimerLookup> getDestinationExport() {
        return destinationExport;
    }

    public List<DisclaimerLookup> getDestinationImport() {
        return destinationImport;
    }

    public List<NamedOption> getDestinations() {
        return destinations;
    }

    public String getEntityNoteKindId() {
        return entityNoteKindId;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<NamedOption> getFileTypes() {
        return fileTypes;
    }

    public InternationalDisclaimer getDisclaimer() {
        return disclaimer;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public List<NamedOption> getModeOfTransportation() {
        return modeOfTransportation;
    }

    public String getQuotedStatusId() {
        return quotedStatusId;
    }

    public List<NamedOption> getShipmentTypes() {
        return shipmentType;
    }

    public List<NamedOption> getStatuses() {
        return statuses;
    }

    public List<NamedOption> getTemperatureTypes() {
        return temperatureTypes;
    }

    public String getToolId() {
        return toolId;
    }

    public List<NamedOption> getUsStates() {
        return usStates;
    }

    public boolean isCockpit() {
        return isCockpit;
    }

    /**
     * A static nested subclass of NamedOption, so Gson fills the inherited option fields and the
     * extra disclaimer from the same JSON object.
     */
    public static class DisclaimerLookup extends NamedOption {
        @SerializedName("disclaimer")
        private String disclaimer;

        public String getDisclaimer() {
            return disclaimer;
        }
    }

    /**
     * A non-static inner class, unlike the other two nested types, so each instance belongs to an
     * enclosing LookupData.
     */
    public class InternationalDisclaimer {

        @SerializedName("international_shipments_disclaimer")
        private String internationalShipmentsDisclaimer;

        public String getInternationalShipmentsDisclaimer() {
            return internationalShipmentsDisclaimer;
        }
    }

    /**
     * Its keys mirror the top-level ones but hold preselected values: lists for status and the two
     * destination keys, and a single option for entity_permissions and file_types.
     */
    public static class LookupDefaults {

        @SerializedName("status")
        private List<NamedOption> statuses;

        @SerializedName("destination_import")
        private List<NamedOption> destinationImport;

        @SerializedName("destination_export")
        private List<NamedOption> destinationExport;

        @SerializedName("entity_permissions")
        private NamedOption entityPermissions;

        @SerializedName("file_types")
        private NamedOption fileTypes;

        public List<NamedOption> getDestinationExport() {
            return destinationExport;
        }

        public List<NamedOption> getDestinationImport() {
            return destinationImport;
        }

        public NamedOption getEntityPermissions() {
            return entityPermissions;
        }

        public NamedOption getFileTypes() {
            return fileTypes;
        }

        public List<NamedOption> getStatuses() {
            return statuses;
        }
    }

}
