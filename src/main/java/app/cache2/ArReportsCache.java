package app.cache2;

import app.galsanex.GalsaNexData;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Ar Report file cache.
 */
public interface ArReportsCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved report.
     */
    void save(GalsaNexData details);

    Observable<GalsaNexData> get();
}
