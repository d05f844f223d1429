/*
 * Gson model for a paged API response; only data, pagesize and resultCount have getters, while the
 * two totals are parsed as strings with no accessors.
 */
package app.model.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Root response for paginated API calls. */
public class PagedResponse {

    @SerializedName("total_onhand")
    private String totalOnhand;

    @SerializedName("total_available")
    private String totalAvailable;

    @SerializedName("pagesize")
    private long pageSize;

    @SerializedName("resultCount")
    private long resultCount;

    @SerializedName("data")
    private List<PagedItem> data;

    public List<PagedItem> getData() {
        return data;
    }

    public long getPageSize() {
        return pageSize;
    }

    public long getResultCount() {
        return resultCount;
    }
}
