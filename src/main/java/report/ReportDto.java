/*
 * Holds the waiver filter options that Gson reads from the dropdown reply, with each field filled
 * from the key in its SerializedName. The list getters swap a missing list for a fresh empty
 * ArrayList, while the string getters and getLinks pass null on. links carries the preselected
 * status and US state.
 */
package report;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;

/**
 * The COLA waiver filter options as ajax/federalcompliance/com_cola_waiver_mobile_dropDown
 * returns them, under the getter names the lookups mapper reads: the three date preset lists
 * (requested, approved, submitted) are its first three tier lists. Lists the reply leaves out
 * read as empty.
 */
public class ReportDto {
    @SerializedName("clients")
    private List<NamedOption> clients;
    @SerializedName("commodity_types")
    private List<NamedOption> commodityTypes;
    @SerializedName("countries")
    private List<NamedOption> countries;
    @SerializedName("file_types")
    private List<NamedOption> fileTypes;
    @SerializedName("shipment_types")
    private List<NamedOption> shipmentTypes;
    @SerializedName("temperature_types")
    private List<NamedOption> temperatureTypes;
    @SerializedName("statuses")
    private List<NamedOption> statuses;
    @SerializedName("us_states")
    private List<NamedOption> usStates;
    /**
     * The tier fields take date keys: priceTiers is filled from requested_dates, taxTiers from
     * approved_dates and rateTiers from submitted_dates, while surchargeTiers reads
     * surcharge_tiers. Renaming a field keeps its key, but changing an annotation's string changes
     * which key fills it.
     */
    @SerializedName("requested_dates")
    private List<DatedValue> priceTiers;
    @SerializedName("approved_dates")
    private List<DatedValue> taxTiers;
    @SerializedName("submitted_dates")
    private List<DatedValue> rateTiers;
    @SerializedName("surcharge_tiers")
    private List<DatedValue> surchargeTiers;
    /**
     * defaultDate, like the other string fields below it, stays null when its key is missing.
     */
    @SerializedName("default_date")
    private String defaultDate;
    @SerializedName("note")
    private String note;
    @SerializedName("label")
    private String label;
    @SerializedName("menu_item_id")
    private String menuItemId;
    @SerializedName("tool_id")
    private String toolId;
    @SerializedName("entity_kind")
    private String entityKind;
    @SerializedName("links")
    private ReportLinks links;

    public List<NamedOption> getClients() {
        // When the field is null, each call returns a new empty list, so two calls give different
        // objects and adding to the result changes nothing in the DTO. When the field is set, the
        // stored list itself is returned, and changes to it show in later calls.
        return clients == null ? new ArrayList<>() : clients;
    }

    public List<NamedOption> getCommodityTypes() {
        return commodityTypes == null ? new ArrayList<>() : commodityTypes;
    }

    public List<NamedOption> getCountries() {
        return countries == null ? new ArrayList<>() : countries;
    }

    public List<NamedOption> getFileTypes() {
        return fileTypes == null ? new ArrayList<>() : fileTypes;
    }

    public List<NamedOption> getShipmentTypes() {
        return shipmentTypes == null ? new ArrayList<>() : shipmentTypes;
    }

    public List<NamedOption> getTemperatureTypes() {
        return temperatureTypes == null ? new ArrayList<>() : temperatureTypes;
    }

    public List<NamedOption> getStatuses() {
        return statuses == null ? new ArrayList<>() : statuses;
    }

    public List<NamedOption> getUsStates() {
        return usStates == null ? new ArrayList<>() : usStates;
    }

    public List<DatedValue> getPriceTiers() {
        // The same rule as getClients applies here: a reply without requested_dates gives an empty
        // list, never null.
        return priceTiers == null ? new ArrayList<>() : priceTiers;
    }

    public List<DatedValue> getTaxTiers() {
        return taxTiers == null ? new ArrayList<>() : taxTiers;
    }

    public List<DatedValue> getRateTiers() {
        return rateTiers == null ? new ArrayList<>() : rateTiers;
    }

    public List<DatedValue> getSurchargeTiers() {
        return surchargeTiers == null ? new ArrayList<>() : surchargeTiers;
    }

    public String getDefaultDate() {
        return defaultDate;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public String getToolId() {
        return toolId;
    }

    public String getEntityKind() {
        return entityKind;
    }

    public ReportLinks getLinks() {
        return links;
    }
}
