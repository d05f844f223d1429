package app.cache;

import app.stats.StatsPreferences;
import reactive.core.Observable;

/**
 * One stored StatsPreferences; isCached reports whether a copy exists.
 */
public interface ArReportsCache {
    boolean isCached();

    Observable<StatsPreferences> load();

    void save(StatsPreferences arReports);
}
