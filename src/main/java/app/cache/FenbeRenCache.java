/*
 * Contract for one stored ShipmentRequestData: presence check, reactive load and save.
 */
package app.cache;

import reactive.core.Observable;
import app.shipment.ShipmentRequestData;

public interface FenbeRenCache {
    boolean isCached();

    Observable<ShipmentRequestData> load();

    void save(ShipmentRequestData fenbeRen);
}
