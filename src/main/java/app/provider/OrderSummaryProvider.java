/*
 * Builds OrderSummaryLookup objects from its ShippingApi and InternationalShipmentCache.
 */
package app.provider;

import app.cache.InternationalShipmentCache;
import app.remote.ShippingApi;

public class OrderSummaryProvider {
    public final ShippingApi lookupDataApi;
    public final InternationalShipmentCache cache;

    public OrderSummaryProvider(ShippingApi lookupDataApi, InternationalShipmentCache cache) {
        this.lookupDataApi = lookupDataApi;
        this.cache = cache;
    }

    /**
     * Returns a new OrderSummarySource on each call, and all of them share this provider's api and
     * cache.
     */
    public OrderSummaryLookup getOrderSummarySource() {
        return new OrderSummarySource(lookupDataApi, cache);
    }
}
