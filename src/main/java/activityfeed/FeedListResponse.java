package activityfeed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response2.ApiResponse;

/** The activity feed settings of a paid user (notifications/subscribed_event_list): one entry per group. */
public class FeedListResponse extends ApiResponse {
    @SerializedName("data")
    private List<FeedItem> items;

    public List<FeedItem> getItems() {
        return items;
    }

    /** The reply's error flag and message. */
    public ApiResponse getHeader() {
        return this;
    }
}
