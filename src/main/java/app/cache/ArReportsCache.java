package app.cache;

import galsanex.ArReports;
import reactive.core.Observable;

/**
 * One stored ArReports; isCached reports whether a copy exists.
 */
public interface ArReportsCache {
    boolean isCached();

    Observable<ArReports> load();

    void save(ArReports arReports);
}
