/*
 * One page of notifications as Gson parses it, adding the data list and its paging numbers to the
 * fields of ApiResponse.
 */
package app.notifications2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationPage extends ApiResponse {

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("data")
    private ArrayList<NotificationItem> items;

    @SerializedName("totalCount")
    private int totalCount;

    @SerializedName("pageNumber")
    private int pageNumber;

    public NotificationPage() {}

    /**
     * Returns the parsed list itself, which is null when the response has no "data" key.
     */
    public ArrayList<NotificationItem> getItems() {
        return items;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
