/*
 * Wraps a customer search reply: Gson fills the nested result, the error flag and the record count
 * from the keys "data", "hasError" and "totalRecords".
 */
package app.license.model;

import com.google.gson.annotations.SerializedName;

public class CustomerSearchResponse {
    @SerializedName("data")
    private CustomerSearchResult data;

    @SerializedName("hasError")
    private boolean hasError;

    @SerializedName("totalRecords")
    private int totalRecords;

    // Getters
    public CustomerSearchResult getData() {
        return data;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
