/*
 * Password change data source: changePassword wraps an ApiTask, built from this repository and the
 * request string, in a we.b_2 and returns it as a me.k_2.
 */
package app.remote;

import app.mapper.StatsMapper;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class PasswordRepository implements PasswordService {
    public final StatsMapper mapper;
    public final ApiClient retrofit;
    public final NetworkChecker networkChecker;

    /**
     * Any null argument raises IllegalArgumentException before a field is set, so a constructed
     * repository always holds all three.
     */
    public PasswordRepository(StatsMapper mapper, ApiClient retrofit, NetworkChecker networkChecker) {
        if(mapper != null && retrofit != null && networkChecker != null) {
            this.mapper = mapper;
            this.retrofit = retrofit;
            this.networkChecker = networkChecker;
        } else {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
    }

    @Override
    public me.k_2<ApiResponse> changePassword(String request) {
        return new we.b_2<>(new ApiTask(this, request));
    }
}
