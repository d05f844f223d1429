/*
 * Gson model of one page of shipment rows. data holds the rows, and totalCount and pageSize are
 * primitive ints that read as 0 when their keys are missing. Callers use them to work out paging.
 * hasError is parsed but not exposed.
 */
package app.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShipmentPage {

    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("data")
    private List<ShipmentItem> data;

    public List<ShipmentItem> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

}
