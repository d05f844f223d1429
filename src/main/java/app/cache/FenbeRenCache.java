package app.cache;

import reactive.core.Observable;
import shipment.DomesticShipment;

/**
 * One stored DomesticShipment; isCached checks for it before load.
 */
public interface FenbeRenCache {
    boolean isCached();

    Observable<DomesticShipment> load();

    void save(DomesticShipment fenbeRen);
}
