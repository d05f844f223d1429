package activityfeed;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

/** The activity feed settings of a free user (notifications/subscribed_event_list_by_free_user): one group. */
public class FeedPageResponse extends ApiResponse {
    @SerializedName("data")
    private FeedItem item;

    public FeedItem getItem() {
        return item;
    }

    /** The reply's error flag and message. */
    public ApiResponse getHeader() {
        return this;
    }
}
