/*
 * Gson fills one location's stock figures, and PagedItem lists these under location_data.
 */
package app.model.filter;

import com.google.gson.annotations.SerializedName;

/** The stock of one inventory product at one location. */
public class LocationStockResponse {

    @SerializedName("location")
    private String location;

    @SerializedName("location_grp")
    private String locationGroup;

    /**
     * All four quantities stay strings as sent, so any arithmetic on them needs parsing first; a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("onhand")
    private String onhand;

    @SerializedName("allocated")
    private String allocated;

    @SerializedName("bonded")
    private String bonded;

    @SerializedName("available")
    private String available;

    public String getLocation() {
        return location;
    }

    public String getLocationGroup() {
        return locationGroup;
    }

    public String getOnhand() {
        return onhand;
    }

    public String getAllocated() {
        return allocated;
    }

    public String getBonded() {
        return bonded;
    }

    public String getAvailable() {
        return available;
    }
}
