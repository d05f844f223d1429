package app.provider;

import remote.MyOrderApi;

public class ShipmentProvider {
    public final MyOrderApi api;

    public ShipmentProvider(MyOrderApi api) {
        this.api = api;
    }

    /**
     * Each call creates a new ShipmentSourceImpl over the same api.
     */
    public ShipmentSource getShipmentSource() {
        return new ShipmentSourceImpl(api);
    }
}
