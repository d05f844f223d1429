/*
 * Implements ReportFilterSource by serving shipping rates from a ShippingApi together with an
 * InternationalShipmentCache.
 */
package app.provider;

import app.cache.InternationalShipmentCache;
import app.data.CallbackAdapter;
import app.remote.ShippingApi;
import shipping.ShippingRate;

public class ShippingRateProvider implements ReportFilterSource {
    public final ShippingApi shippingApi;
    public final InternationalShipmentCache cache;

    public ShippingRateProvider(ShippingApi shippingApi, InternationalShipmentCache cache) {
        this.shippingApi = shippingApi;
        this.cache = cache;
    }

    /**
     * Makes the same getShippingRates() call as OrderSummarySource and chains the result through f
     * with a new CallbackAdapter over cache.
     */
    @Override
    public me.k_2<ShippingRate> getReportFilter() {
        return shippingApi.getShippingRates().f(new CallbackAdapter(cache));
    }
}
