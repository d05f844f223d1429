package app.provider;

import reactive.core.Observable;
import galsanex.ArReports;

/**
 * Loads the cached AR reports.
 */
public interface GalsaNexSource {
    Observable<ArReports> loadArReports();
}
