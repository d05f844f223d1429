/*
 * Runs one blocking notification request for a NotificationRepository and reports the result
 * through the emitter. Delete and status update parse the reply with parseBody into an
 * ApiResponse, while the list reply is read by Gson into a NotificationPage. Only the status
 * update touches shared state, toggling the AppConfig instance around the call. Every branch maps
 * errors the same way: the server message in a GeneralException, ServerConnectionException for
 * other failures or exceptions, and NetworkConnectionException when offline.
 */
package app.remote;

import app.config.AppConfig;
import app.notifications2.NotificationPage;
import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import reactive.core.l_2;
import reactive.core.m_2;
import we.b_2;

public final class NotificationTask implements m_2 {

  public final NotificationRepository repository;
  /**
   * Holds the notification id for delete and status update, and the request string for the list
   * call.
   */
  public final String notificationId;
  // Selects the endpoint: 0 delete, 1 list, otherwise status update
  public final int kind;


  public NotificationTask(NotificationRepository repository, String notificationId, int kind) {
    this.repository = repository;
    this.notificationId = notificationId;
    this.kind = kind;
  }

  @Override public final void b(l_2 emitter) {
    switch (kind) {
      case 0:
        NotificationRepository repository=this.repository;
        String notificationId=this.notificationId;
        // Offline, nothing is sent and NetworkConnectionException is reported immediately.
        if (repository.connectivity.isNetworkAvailable()) {
          try {

            // execute runs the call on the current thread and returns only once a reply or a
            // failure arrives.
            retrofit2.Response<String> response =
                repository.apiFactory.createService(ApiService.class).deleteNotification(notificationId).
                    execute();
            b_2.a_2 create = ((b_2.a_2)emitter);
            // Reached only while create.a() is false and the HTTP code is 200 to 299.
            if (!create.a() && response.isSuccessful()) {
              ApiResponse model = repository.responseHandler.parseBody(response.body());
              create.c(model);
              create.b();
            } else if (!create.a() && response.errorBody() != null){
              // Non-2xx replies with a body become a GeneralException carrying the message that
              // parseError pulls from that body.
              create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
            }else if (!create.a()) {
              create.d(new ServerConnectionException());
            }

          } catch (Exception e) {
            // Any exception, including one from parseBody or from reading the error body, ends
            // here as ServerConnectionException.
            if (!((b_2.a_2)emitter).a()) {
              ((b_2.a_2)emitter).d(new ServerConnectionException());
            }

          }
        } else {
          ((b_2.a_2)emitter).d(new NetworkConnectionException());
        }
        return;
      case 1:
        repository=this.repository;
        notificationId=this.notificationId;
        if (repository.connectivity.isNetworkAvailable()) {
          try {

            retrofit2.Response<String> response=repository.apiFactory.createService(ApiService.class).getNotificationList(notificationId).execute();
            b_2.a_2 create = ((b_2.a_2)emitter);
            if (!create.a() && response.isSuccessful()) {
              // The list reply is mapped by Gson straight to NotificationPage, not through
              // parseBody.
              NotificationPage model = repository.responseHandler.gson.fromJson(response.body(), NotificationPage.class);
              create.c(model);
              create.b();
            } else if (!create.a() && response.errorBody() != null){
              create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
            }else if (!create.a()) {
              create.d(new ServerConnectionException());
            }

          } catch (Exception e) {
            if (!((b_2.a_2)emitter).a()) {
              ((b_2.a_2)emitter).d(new ServerConnectionException());
            }

          }
        } else {
          ((b_2.a_2)emitter).d(new NetworkConnectionException());
        }
        return;
      default:
        repository=this.repository;
        notificationId=this.notificationId;
        if (repository.connectivity.isNetworkAvailable()) {
          try {
        // The AppConfig flag is set only around the status update request and is cleared right
        // after execute returns or throws.
        AppConfig.getInstance().setEnabled(true);
            retrofit2.Response<String> response=repository.apiFactory.createService(ApiService.class).updateNotificationStatus(notificationId).execute();
            // The flag is cleared before the response is examined, so it is already false while
            // the reply is parsed and emitted.
            AppConfig.getInstance().setEnabled(false);
            b_2.a_2 create = ((b_2.a_2)emitter);
            if (!create.a() && response.isSuccessful()) {
              ApiResponse model = repository.responseHandler.parseBody(response.body());
              create.c(model);
              create.b();
            } else if (!create.a() && response.errorBody() != null){
              create.d(new GeneralException(repository.responseHandler.parseError(response.errorBody().string()).getMessage()));
            }else if (!create.a()) {
              create.d(new ServerConnectionException());
            }

          } catch (Exception e) {
            // Clears the flag on the exception path, covering a throw from createService or
            // execute that skipped the reset above.
            AppConfig.getInstance().setEnabled(false);
            if (!((b_2.a_2)emitter).a()) {
              ((b_2.a_2)emitter).d(new ServerConnectionException());
            }

          }
        } else {
          ((b_2.a_2)emitter).d(new NetworkConnectionException());
        }
        return;
    }

  }
}
