/*
 * Splits customer search hits into two lists, recent and other, and Gson binds each list to its
 * own JSON key.
 */
package app.license.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class of the customer search result.
 */
public class CustomerSearchResult {

    @SerializedName("recentCustomers")
    private List<CustomerSummary> recentCustomers;

    @SerializedName("otherCustomers")
    private List<CustomerSummary> otherCustomers;

    /**
     * Both lists start out null and stay null when the reply leaves out their key, so callers must
     * check them before iterating; Gson uses this no-argument constructor when it creates the
     * object.
     */
    public CustomerSearchResult() {
        this.recentCustomers = null;
        this.otherCustomers = null;
    }

    // getters
    public List<CustomerSummary> getOtherCustomers() {
        return otherCustomers;
    }

    public List<CustomerSummary> getRecentCustomers() {
        return recentCustomers;
    }


}
