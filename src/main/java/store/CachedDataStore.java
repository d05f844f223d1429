package store;

import app.cache.ArReportsCache;
import app.stats.StatsPreferences;
import reactive.core.Observable;

/**
 * The stored copy of the AR report filter lists, read in place of the server while the cache
 * holds one (ReportRepository picks it, or the source's cloud store).
 */
public class CachedDataStore {
    public final ArReportsCache cache;

    public CachedDataStore(ArReportsCache cache) {
        this.cache = cache;
    }

    public Observable<StatsPreferences> getPreferenceGroups() {
        return cache.load();
    }
}
