/*
 * Implements NotificationService by handing each call to a NotificationTask built with this
 * instance, the string argument and a kind that must match the task's switch.
 */
package app.remote;

import app.mapper.LessonAdapter;
import app.notifications2.NotificationPage;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import reactive.core.k_2;
import we.b_2;

public class NotificationRepository implements NotificationService {

  public final LessonAdapter responseHandler;
  public final ApiClient apiFactory;
  public final NetworkChecker connectivity;

  public NotificationRepository(LessonAdapter responseHandler, ApiClient apiFactory, NetworkChecker connectivity) {
    // All three dependencies are required, because NotificationTask dereferences them without
    // checking.
    if (responseHandler == null || apiFactory == null || connectivity == null) {
      throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
    }

    this.responseHandler = responseHandler;
    this.apiFactory = apiFactory;
    this.connectivity = connectivity;
  }

  @Override public k_2<ApiResponse> deleteNotification(String notificationId) {
    return new b_2<>(new NotificationTask(this,notificationId,0));
  }

  @Override public k_2<NotificationPage> getNotificationList(String request) {
    // The request string travels in the task's notificationId field and is sent to
    // getNotificationList as it is.
    return new b_2<>(new NotificationTask(this,request,1));
  }

  @Override public k_2<ApiResponse> updateNotificationStatus(String notificationId) {
    return new b_2<>(new NotificationTask(this,notificationId,2));
  }
}
