/*
 * Builds activity-feed streams: for each request it creates a new task object, bound to this
 * repository and the call's arguments, and wraps it in b_2.
 */
package app.remote;

import app.cache.PreferencesCleaner;
import app.cache.RequestTask;
import app.event.EventDetail;
import app.event.EventGroup;
import app.mapper.ReportAdapter;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

import java.util.List;

import reactive.core.k_2;
import we.b_2;

public class FeedRepository implements ActivityFeedRepository3 {

    public final NetworkChecker store;
    public final ApiClient cache;
    public final PreferencesCleaner settings;
    public final ReportAdapter api;

    /**
     * Rejects a null api, cache or store with IllegalArgumentException. settings is assigned first
     * and never checked, so it may be null.
     */
    public FeedRepository(ReportAdapter api, ApiClient cache, NetworkChecker store, PreferencesCleaner settings) {
        this.settings = settings;
        if (api == null || cache == null || store == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.api = api;
        this.cache = cache;
        this.store = store;
    }

    @Override
    public k_2<List<EventGroup>> getActivities() {
        return new b_2<>(new RequestTask(this));
    }

    @Override
    public k_2<ApiResponse> updateActivities(List<EventGroup> articles) {
        return new b_2<>(new ApiTask(this, articles));
    }

    /**
     * from and to are handed to ActivityFeedTask exactly as given, with no range check here.
     */
    @Override
    public k_2<List<EventDetail>> getActivityFeedList(int from, int to) {
        return new b_2<>(new ActivityFeedTask(this, from, to));
    }
}
