package app.provider;

import app.cache.ArReportsCache;
import app.remote.InvoiceRepository;
import app.stats.StatsPreferences;
import reactive.core.Observable;
import store.CachedDataStore;

/** The AR report data on the server (restApi), with the cache its filter lists are kept in. */
public class ReportCloudStore extends CachedDataStore {
    public final InvoiceRepository restApi;

    public ReportCloudStore(InvoiceRepository restApi, ArReportsCache cache) {
        super(cache);
        this.restApi = restApi;
    }

    @Override
    public Observable<StatsPreferences> getPreferenceGroups() {
        return restApi.getFilters();
    }
}
