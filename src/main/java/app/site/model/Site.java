/*
 * Gson model of one site: its inactive value, a default flag stored as an int, name, quickbooks_id
 * and site name, each read from the JSON key in its annotation and exposed only through getters.
 */
package app.site.model;

import com.google.gson.annotations.SerializedName;

public class Site {

    @SerializedName("inactive")
    private long inactive;
    @SerializedName("is_default")
    private int defaultFlag;
    @SerializedName("name")
    private String name;
    @SerializedName("quickbooks_id")
    private String quickbooksId;
    @SerializedName("site_name")
    private String siteName;

    public long getInactive() {
        return inactive;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public String getName() {
        return name;
    }

    public String getQuickbooksId() {
        return quickbooksId;
    }

    public String getSiteName() {
        return siteName;
    }
}
