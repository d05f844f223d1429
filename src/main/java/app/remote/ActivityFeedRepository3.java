/*
 * Declares the activity feed contract: read and update the grouped activity list, and read one
 * page of feed entries by page number and page size.
 */
package app.remote;

import app.event.EventDetail;
import app.event.EventGroup;
import app.response2.ApiResponse;

import java.util.List;

public interface ActivityFeedRepository3 {
     me.k_2<List<EventGroup>> getActivities();

     me.k_2<ApiResponse> updateActivities(List<EventGroup> activityList);

     me.k_2<List<EventDetail>> getActivityFeedList(int page, int pageSize);

}
