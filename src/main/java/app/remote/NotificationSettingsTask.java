/*
 * Runs one blocking notification-settings request for a SettingsRepository and reports the outcome
 * through the emitter. Kind 0 fetches the settings and parses them with the owner's Gson. Any
 * other kind sends the update and parses the reply with parseBody into an ApiResponse. Both
 * branches share the same error handling: the parsed server message goes out in a
 * GeneralException, other failures as ServerConnectionException, and NetworkConnectionException is
 * used when offline.
 */
package app.remote;

import app.notification.NotificationSettingsResponse;
import app.response2.ApiResponse;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import reactive.core.l_2;
import reactive.core.m_2;
import we.b_2;

public final class NotificationSettingsTask implements m_2{
    public final SettingsRepository repository;
    /**
     * Sent unchanged as the sole argument of both endpoints, including the update call.
     */
    public final String userId;
    // Selects the endpoint: 0 reads the settings, otherwise updates them
    public final int kind;


    public NotificationSettingsTask(SettingsRepository repository, String userId, int kind){
        this.repository= repository;
        this.userId =userId;
        this.kind = kind;
    }

    @Override public final void b(l_2 emitter) {
        switch (kind) {
            case 0:
                SettingsRepository repository2=this.repository;
                String userId2=this.userId;
                // Connectivity is read through this.repository, the same object as repository2,
                // using the owner's networkChecker field.
                if (this.repository.networkChecker.isNetworkAvailable()) {
                    try {

                        // execute blocks until the server replies or an I/O error is thrown.
                        retrofit2.Response<String> response=repository2.serviceFactory.createService(ApiService.class).getNotificationSettings(userId2).execute();
                        b_2.a_2 create = ((b_2.a_2)emitter);
                        // The success and error branches run only while create.a() is false; a 2xx
                        // reply is parsed, and anything else goes to the error branches.
                        if (!create.a() && response.isSuccessful()) {
                            NotificationSettingsResponse model = repository2.parser.gson.fromJson(response.body(), NotificationSettingsResponse.class);
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null){
                            create.d(new GeneralException(repository2.parser.parseError(response.errorBody().string()).getMessage()));
                        }else if (!create.a()) {
                            create.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        // Every exception, whether from the call, from Gson or from parseError,
                        // surfaces as ServerConnectionException.
                        if (!((b_2.a_2)emitter).a()) {
                            ((b_2.a_2)emitter).d(new ServerConnectionException());
                        }

                    }
                } else {
                    ((b_2.a_2)emitter).d(new NetworkConnectionException());
                }
                return;
            default:
                // Default branch: reached for every kind other than 0.
                repository2=this.repository;
                userId2=this.userId;
                if (this.repository.networkChecker.isNetworkAvailable()) {
                    try {

                        retrofit2.Response<String> response=repository2.serviceFactory.createService(ApiService.class).updateNotificationSettings(userId2).execute();
                        b_2.a_2 create = ((b_2.a_2)emitter);
                        if (!create.a() && response.isSuccessful()) {
                            // The update reply is read by the parser's parseBody rather than by
                            // Gson into a settings type.
                            ApiResponse model = repository2.parser.parseBody(response.body());
                            create.c(model);
                            create.b();
                        } else if (!create.a() && response.errorBody() != null){
                            // Same error mapping as the read branch: parseError's message is
                            // placed inside a GeneralException.
                            create.d(new GeneralException(repository2.parser.parseError(response.errorBody().string()).getMessage()));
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
        }
    }

}
