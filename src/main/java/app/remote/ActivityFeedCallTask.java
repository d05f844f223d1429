/*
 * Runs one of two activity-feed settings updates as a blocking Retrofit call and reports the
 * outcome to the consumer passed to b. The repository supplies the network check, the service
 * factory and the parser, and the argument is passed through unchanged as the request. Code 0
 * selects the regular settings update and any other code selects the free-user variant. Both
 * branches handle the outcomes the same way: offline, HTTP success, error body, neither, or a
 * thrown exception.
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;
import retrofit2.Response;

public final class ActivityFeedCallTask implements me.m_2 {
    public final ActivityFeedRepository2 repository;
    public final String argument;
    /**
     * Selects the endpoint: 0 calls updateActivityFeedSettings and every other value calls
     * updateActivityFeedSettingsForFreeUser; ActivityFeedRepository2 passes 0 or 1.
     */
    public final int operation;

    /**
     * Each branch casts the consumer to we.b_2.a_2, so b requires an instance of that type. The
     * call runs synchronously through execute(), so b holds its calling thread until the server
     * answers or the call throws.
     */
    @Override
    public final void b(me.l_2 consumer) {
        switch (this.operation) {
            case 0:
                {
                    ActivityFeedRepository2 activityFeedRepository = this.repository;
                    String str = this.argument;
                    // When offline, no service is created and no request is sent; the consumer's d
                    // receives a NetworkConnectionException directly, without the a() check the
                    // other outcomes use.
                    if (activityFeedRepository.connectivity.isNetworkAvailable()) {
                        try {
                            Response<String> execute = activityFeedRepository.serviceFactory.createService(ApiService.class).updateActivityFeedSettings(str).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            // a() is checked before each outcome, so when it returns true nothing
                            // reaches the consumer. On a 2xx response the body goes through
                            // parseResponse to c, and b is called after it.
                            if (!emitter.a() && execute.isSuccessful()) {
                                emitter.c(activityFeedRepository.parser.parseResponse(execute.body()));
                                emitter.b();
                            } else if (!emitter.a() && execute.errorBody() != null) {
                                emitter.d(new GeneralException(activityFeedRepository.parser.parseError(execute.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
            // Same handling as code 0, but the request goes to the free-user endpoint.
            default:
                {
                    ActivityFeedRepository2 activityFeedRepository = this.repository;
                    String str = this.argument;
                    if (activityFeedRepository.connectivity.isNetworkAvailable()) {
                        try {
                            Response<String> execute = activityFeedRepository.serviceFactory.createService(ApiService.class)
                                    .updateActivityFeedSettingsForFreeUser(str).execute();
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a() && execute.isSuccessful()) {
                                emitter.c(activityFeedRepository.parser.parseResponse(execute.body()));
                                emitter.b();
                            } else if (!emitter.a() && execute.errorBody() != null) {
                                emitter.d(new GeneralException(activityFeedRepository.parser.parseError(execute.errorBody().string()).getMessage()));
                            } else if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        } catch (Exception exception) {
                            we.b_2.a_2 emitter = (we.b_2.a_2) consumer;
                            if (!emitter.a()) {
                                emitter.d(new ServerConnectionException());
                            }
                        }
                    } else {
                        NetworkConnectionException error = new NetworkConnectionException();
                        ((we.b_2.a_2) consumer).d(error);
                    }
                    return;
                }
        }
    }

    public ActivityFeedCallTask(ActivityFeedRepository2 repository, String argument, int operation) {
        this.operation = operation;
        this.repository = repository;
        this.argument = argument;
    }
}
