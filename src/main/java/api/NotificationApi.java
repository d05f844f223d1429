/*
 * Declares notification calls. Delete and status update address one notification by string id,
 * while the list is fetched per notification type.
 */
package api;

import app.feed.BaseResponse;
import app.feed.PagedList;
import reactive.core.k_2;

public interface NotificationApi {
    k_2<BaseResponse> deleteNotification(String notificationId);

    k_2<PagedList> getNotificationList(String notificationType);

    k_2<BaseResponse> updateNotificationStatus(String notificationId);
}
