/*
 * Receives the domestic shipment dropdown reply through Gson, which fills each field from the key
 * in its @SerializedName, with a plain getter for each. Most lists hold id/name NamedOptions.
 * Clients use ClientData, the date presets use DatedValue, and the preselections come in the
 * nested ShipmentRequestDefaults. A key missing from the reply leaves its field null, so callers
 * must check before iterating. The getters return the stored lists themselves, so changes made
 * through them alter this object.
 */
package app.shipment;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import app.filter.model.DatedValue;
import app.filter.model.NamedOption;

/**
 * The options of the domestic shipment list filter and request form (domestic_shipments/dropdown):
 * clients, statuses, transport, temperature, tax status, special requirements, date presets, the
 * disclaimer, the tool and note ids, and the defaults. Kept by the domestic shipment cache.
 */
public class ShipmentRequestData {
    /**
     * Clients have their own type, which carries a QuickBooks id, not a NamedOption.
     */
    @SerializedName("clients")
    private List<ClientData> clients;
    /**
     * The JSON key is the singular "status", but the field and getter are plural.
     */
    @SerializedName("status")
    private List<NamedOption> statuses;
    @SerializedName("transport_speed")
    private List<NamedOption> transportSpeeds;
    @SerializedName("temperature_types")
    private List<NamedOption> temperatureTypes;
    @SerializedName("tax_status")
    private List<NamedOption> taxStatuses;
    @SerializedName("special_requirements")
    private List<NamedOption> specialRequirements;
    @SerializedName("commodity_type")
    private List<NamedOption> commodityTypes;
    @SerializedName("countries")
    private List<NamedOption> countries;
    @SerializedName("shipment_type")
    private List<NamedOption> shipmentTypes;
    @SerializedName("mode_of_transportation")
    private List<NamedOption> modeOfTransportation;
    @SerializedName("us_states")
    private List<NamedOption> usStates;
    @SerializedName("file_types")
    private List<NamedOption> fileTypes;
    @SerializedName("entity_permissions")
    private List<NamedOption> entityPermissions;
    /**
     * The only list of DatedValue. Every other list here is NamedOption, apart from clients.
     */
    @SerializedName("dates")
    private List<DatedValue> dates;
    @SerializedName("disclaimer")
    private Disclaimer disclaimer;
    /**
     * Preselected clients, status ids and one entity permission. It stays null when the reply has
     * no defaults key.
     */
    @SerializedName("defaults")
    private ShipmentRequestDefaults defaults;
    /**
     * This id, like the menu item and note-kind ids below, arrives as a string and is kept
     * unparsed.
     */
    @SerializedName("tool_id")
    private String toolId;
    @SerializedName("menu_item_id")
    private String menuItemId;
    @SerializedName("entity_note_kind_id")
    private String entityNoteKindId;

    public List<ClientData> getClients() {
        return clients;
    }

    public List<NamedOption> getStatuses() {
        return statuses;
    }

    public List<NamedOption> getTransportSpeeds() {
        return transportSpeeds;
    }

    public List<NamedOption> getTemperatureTypes() {
        return temperatureTypes;
    }

    public List<NamedOption> getTaxStatuses() {
        return taxStatuses;
    }

    public List<NamedOption> getSpecialRequirements() {
        return specialRequirements;
    }

    public List<NamedOption> getCommodityTypes() {
        return commodityTypes;
    }

    public List<NamedOption> getCountries() {
        return countries;
    }

    public List<NamedOption> getShipmentTypes() {
        return shipmentTypes;
    }

    public List<NamedOption> getModeOfTransportation() {
        return modeOfTransportation;
    }

    public List<NamedOption> getUsStates() {
        return usStates;
    }

    public List<NamedOption> getFileTypes() {
        return fileTypes;
    }

    public List<NamedOption> getEntityPermissions() {
        return entityPermissions;
    }

    public List<DatedValue> getDates() {
        return dates;
    }

    public Disclaimer getDisclaimer() {
        return disclaimer;
    }

    public ShipmentRequestDefaults getDefaults() {
        return defaults;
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

    /** The text shown before a request is sent. */
    public static class Disclaimer {
        /**
         * Null when the disclaimer object has no text key. The whole disclaimer is null when the
         * key is absent.
         */
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
