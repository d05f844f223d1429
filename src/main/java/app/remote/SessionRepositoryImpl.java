/*
 * Implements sign-out by wrapping a RequestTask built from this repository in a we.b_2. The Gson
 * holder, API client and network checker are public fields that RequestTask can reach through the
 * repository it receives.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.GsonHolder;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class SessionRepositoryImpl implements SessionRepository {

    public final GsonHolder app;
    public final ApiClient api;
    public final NetworkChecker connectivity;

    public SessionRepositoryImpl(final GsonHolder app, final ApiClient api, final NetworkChecker connectivity) {
        // All three collaborators must be non-null; a null fails at construction.
        if (app == null || api == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.app = app;
        this.api = api;
        this.connectivity = connectivity;
    }


    @Override
    public me.k_2<ApiResponse> signOut() {
        return new we.b_2<>(new RequestTask(this));
    }
}
