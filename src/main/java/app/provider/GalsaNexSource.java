package app.provider;

import reactive.core.Observable;
import app.stats.StatsPreferences;

/**
 * Loads the cached AR reports.
 */
public interface GalsaNexSource {
    Observable<StatsPreferences> loadArReports();
}
