/*
 * Implements OrderSummaryLookup over a ShippingApi and an InternationalShipmentCache.
 */
package app.provider;

import app.cache.InternationalShipmentCache;
import app.data.CallbackAdapter;
import app.remote.ShippingApi;
import app.response.LookupData;

public class OrderSummarySource implements OrderSummaryLookup {
    public final ShippingApi lookupDataApi;
    public final InternationalShipmentCache cache;

    public OrderSummarySource(ShippingApi lookupDataApi, InternationalShipmentCache cache) {
        this.lookupDataApi = lookupDataApi;
        this.cache = cache;
    }

    /**
     * Fetches through getShippingRates(), the same call ShippingRateProvider makes, and chains the
     * result through f with a new CallbackAdapter over the cache.
     */
    @Override
    public me.k_2<LookupData> getLookupData() {
        return lookupDataApi.getShippingRates()
                .f(new CallbackAdapter(cache));
    }
}
