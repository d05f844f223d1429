package app.cache2;

import app.purchaseorder.PurchaseOrderFilterState;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Purchase Order file cache.
 */
public interface PurchaseOrderCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved filter state.
     */
    void save(PurchaseOrderFilterState details);

    Observable<PurchaseOrderFilterState> get();
}
