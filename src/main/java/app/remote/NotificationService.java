/*
 * Declares notification status update, deletion and paged listing, each returning an Observable
 * keyed by an identifier or request string.
 */
package app.remote;

import app.notifications2.NotificationPage;
import app.response2.ApiResponse;
import reactive.core.Observable;

public interface NotificationService {
    Observable<ApiResponse> updateNotificationStatus(String notificationId);

    Observable<ApiResponse> deleteNotification(String notificationId);

    Observable<NotificationPage> getNotificationList(String request);
}
