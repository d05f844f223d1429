/*
 * Holds the AR report dropdown lists as Gson fills them from the keys in the @SerializedName
 * annotations, with one getter per list. The field names do not follow the keys. For example,
 * sorting_fields_mobile lands in originalPreferences, customers in cancelPreferences and states in
 * notePreferences, so match by key, not by name.
 */
package app.stats;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AR report filter lists (api/accounts_receivable/dropdown), mapped by
 * GroupStatsMapper.toStats into the advanced filter's PreferenceGroups.
 */
public class StatsPreferences {

    /**
     * A key missing from the reply leaves its list null, and the same holds for every list here.
     */
    @SerializedName("sorting_fields_mobile")
    private List<NamedOption> originalPreferences;

    @SerializedName("view_by")
    private List<NamedOption> shortShipPreferences;

    @SerializedName("customer_types")
    private List<NamedOption> anyPreferences;

    @SerializedName("customers")
    private List<NamedOption> cancelPreferences;

    /**
     * The only list of DatedValue. All the others are NamedOption.
     */
    @SerializedName("dates")
    private List<DatedValue> preferenceDetails;

    @SerializedName("invoice_status")
    private List<NamedOption> holdPreferences;

    @SerializedName("on_delinquency_list")
    private List<NamedOption> substitutePreferences;

    /**
     * The JSON key is "paid", read through getDeliveryPreferences.
     */
    @SerializedName("paid")
    private List<NamedOption> deliveryPreferences;

    @SerializedName("states")
    private List<NamedOption> notePreferences;

    public List<NamedOption> getOriginalPreferences() {
        return originalPreferences;
    }

    public List<NamedOption> getShortShipPreferences() {
        return shortShipPreferences;
    }

    public List<NamedOption> getAnyPreferences() {
        return anyPreferences;
    }

    public List<NamedOption> getCancelPreferences() {
        return cancelPreferences;
    }

    public List<DatedValue> getPreferenceDetails() {
        return preferenceDetails;
    }

    public List<NamedOption> getHoldPreferences() {
        return holdPreferences;
    }

    public List<NamedOption> getSubstitutePreferences() {
        return substitutePreferences;
    }

    public List<NamedOption> getDeliveryPreferences() {
        return deliveryPreferences;
    }

    public List<NamedOption> getNotePreferences() {
        return notePreferences;
    }
}
