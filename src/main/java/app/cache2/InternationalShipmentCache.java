package app.cache2;

import app.shipping.ShipmentSelection;
import reactive.core.Observable;

/**
 * This interface defines methods to work with International Shipment cache file.
 */
public interface InternationalShipmentCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved selection.
     */
    void save(ShipmentSelection details);

    Observable<ShipmentSelection> get();
}
