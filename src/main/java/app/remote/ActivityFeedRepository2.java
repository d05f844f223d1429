/*
 * Exposes activity-feed settings reads and updates as me.k_2 values, each wrapping a task object
 * that holds this repository. Reads go to ActivityFeedFetchTask with code 0 or 1, and updates go
 * to ActivityFeedCallTask with the same codes plus the request string; the call task reads this
 * object's public parser, service factory and network checker when it runs.
 */
package app.remote;

import activityfeed.FeedListResponse;
import activityfeed.FeedPageResponse;
import app.mapper.CheckedItemMapper;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class ActivityFeedRepository2 implements ActivityFeedRepository {
    public final CheckedItemMapper parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker connectivity;

    public ActivityFeedRepository2(CheckedItemMapper parser,
                                   ApiClient serviceFactory,
                                   NetworkChecker connectivity) {
        // All three collaborators are required because ActivityFeedCallTask dereferences them
        // without checks; any null fails construction with IllegalArgumentException.
        if (parser == null || serviceFactory == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.connectivity = connectivity;
    }

    @Override
    public me.k_2<FeedListResponse> getActivityFeedSettings() {
        ActivityFeedFetchTask task = new ActivityFeedFetchTask(this, 0);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<FeedPageResponse> getActivityFeedSettingsForFreeUser() {
        ActivityFeedFetchTask task = new ActivityFeedFetchTask(this, 1);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> updateActivityFeedSettings(String request) {
        ActivityFeedCallTask task = new ActivityFeedCallTask(this, request, 0);
        return new we.b_2<>(task);
    }

    /**
     * Code 1 routes the request to the free-user update endpoint in ActivityFeedCallTask.
     */
    @Override
    public me.k_2<ApiResponse> updateActivityFeedSettingsForFreeUser(String request) {
        ActivityFeedCallTask task = new ActivityFeedCallTask(this, request, 1);
        return new we.b_2<>(task);
    }
}
