package app.cache2;

import app.screens.InventoryState;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Inventory By Location Group file cache.
 */
public interface InventoryByLocationGroupCache {
    /**
     * Declares no exists(), unlike the other caches in this package.
     */
    void save(InventoryState details);

    Observable<InventoryState> get();
}
