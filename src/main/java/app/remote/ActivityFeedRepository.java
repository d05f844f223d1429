/*
 * Declares the activity-feed settings operations for full and free users: two reads returning
 * parsed feed responses, and two updates taking a params string and returning ApiResponse.
 */
package app.remote;

import app.response2.ApiResponse;
import activityfeed.FeedListResponse;
import activityfeed.FeedPageResponse;
import reactive.core.Observable;

public interface ActivityFeedRepository {

    Observable<FeedListResponse> getActivityFeedSettings();

    Observable<FeedPageResponse> getActivityFeedSettingsForFreeUser();

    Observable<ApiResponse> updateActivityFeedSettings(String params);

    Observable<ApiResponse> updateActivityFeedSettingsForFreeUser(String params);
}
