/*
 * Declares activity feed calls. The feed is read and saved as the same List of Choice, so a
 * payload passed to saveActivityFeed has the type that getActivityFeed returns.
 */
package api;

import java.util.List;

import app.feed.ActivityFeedResponseItem;
import app.feed.BaseResponse;
import app.feed.Choice;
import reactive.core.k_2;

public interface ActivityFeedApi {
    k_2<List<Choice>> getActivityFeed();


    k_2<BaseResponse> saveActivityFeed(List<Choice> activityFeedPayload);

    /**
     * Takes two int ids, unlike the string ids used by the other calls here.
     */
    k_2<List<ActivityFeedResponseItem>> getActivityFeedList(int clientId,
                                                            int mainClientId);
}
