package app.cache2;

import app.fenberen.FenbeRenFilter;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Domestic Shipment cache file.
 */
public interface FenbeRenCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved selection.
     */
    void save(FenbeRenFilter details);

    Observable<FenbeRenFilter> get();
}
