package app.provider;

import app.shipment.ShipmentRequestData;

/**
 * The domestic shipment dropdown from the server, kept in the domestic shipment cache on the way.
 */
public interface CustomerListLookup {
    me.k_2<ShipmentRequestData> getCustomerList();
}
