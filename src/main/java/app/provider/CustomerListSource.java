/*
 * Implements CustomerListLookup by pairing the vendor list call with a FenbeRenCache.
 */
package app.provider;

import app.cache.FenbeRenCache;
import app.data.CallbackAdapter;
import app.remote.VendorApi;
import app.shipment.ShipmentRequestData;

public class CustomerListSource implements CustomerListLookup {
    public final VendorApi vendorApi;
    public final FenbeRenCache cache;

    public CustomerListSource(VendorApi vendorApi, FenbeRenCache cache) {
        this.vendorApi = vendorApi;
        this.cache = cache;
    }

    /**
     * Calls vendorApi.getVendors() and chains the result through f with a new CallbackAdapter over
     * cache, so each call gets its own adapter while all calls share one cache.
     */
    @Override
    public me.k_2<ShipmentRequestData> getCustomerList() {
        return vendorApi.getVendors()
                .f(new CallbackAdapter(cache));
    }
}
