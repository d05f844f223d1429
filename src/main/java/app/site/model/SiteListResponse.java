/*
 * API response whose "data" array Gson maps to a list of Site objects, alongside the fields
 * inherited from ApiResponse.
 */
package app.site.model;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SiteListResponse extends ApiResponse {
    @SerializedName("data")
    private List<Site> sites;

    public List<Site> getSites() {
        return sites;
    }
}
