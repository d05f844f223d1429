/*
 * Fetches one page of the activity feed and reports it to the emitter given to b. It reads the
 * network check from store, the preferences from settings, the service factory from cache and the
 * Gson mapper from api of the FeedRepository it was built with. It picks the free-user or regular
 * endpoint from a preference, then parses the body's data array into the list type supplied by
 * ExerciseListTypeToken.
 */
package app.remote;

import app.cache.ConnectionErrors;
import app.mapper.ExerciseListTypeToken;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class ActivityFeedTask implements me.m_2 {
    public final FeedRepository repository;

    public final int page;

    public final int pageSize;


    public ActivityFeedTask(FeedRepository repository, int page, int size) {
        this.repository = repository;
        this.page = page;
        this.pageSize = size;
    }

    @Override
    public final void b(final me.l_2 emitter) {
        FeedRepository repo = this.repository;
        int page = this.page;
        int pageSize = this.pageSize;
        we.b_2.a_2 createEmitter = (we.b_2.a_2) emitter;

        // Offline, no request is made and a NetworkConnectionException is passed to d.
        if (repo.store.isNetworkAvailable()) {
            try {
                Response<String> dataResponse = null;
                // A missing isFreeUser preference counts as false, so the regular endpoint is the
                // default.
                if (repo.settings.preferences.getBoolean("isFreeUser", false)) {
                    dataResponse = repo.cache.createService(ApiService.class).getActivityFeedListForFreeUser(page,pageSize).execute();
                } else {
                    dataResponse = repo.cache.createService(ApiService.class).getActivityFeedList(page,pageSize).execute();
                }
                // On success the parsed list goes to c and then b is called; a body with no data
                // array sends null to c instead of failing.
                if (!createEmitter.a() && dataResponse != null && dataResponse.isSuccessful()) {
                    // the feed entries are in the "data" array of the response
                    JSONArray data = new JSONObject(dataResponse.body()).optJSONArray("data");
                    createEmitter.c(data != null ? repo.api.gson.fromJson(data.toString(), new ExerciseListTypeToken(repo.api).getType()) : null);
                    createEmitter.b();
                } else if (!createEmitter.a() && dataResponse != null && dataResponse.errorBody() != null) {
                    createEmitter.d(new GeneralException(repo.api.parseError(dataResponse.errorBody().string()).getMessage()));
                } else if (!createEmitter.a()) {
                    createEmitter.d(new ServerConnectionException());
                }

            } catch (Exception exp) {
                if (!createEmitter.a()) {
                    ConnectionErrors.emitConnectionError(createEmitter);
                }
            }
        } else {
            createEmitter.d(new NetworkConnectionException());
        }
    }


}
