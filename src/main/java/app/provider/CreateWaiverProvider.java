/*
 * Hands out CustomerListLookup instances backed by its VendorApi and FenbeRenCache.
 */
package app.provider;

import app.cache.FenbeRenCache;
import app.remote.VendorApi;

public class CreateWaiverProvider {
    public final VendorApi vendorApi;
    public final FenbeRenCache cache;

    public CreateWaiverProvider(VendorApi vendorApi, FenbeRenCache cache) {
        this.vendorApi = vendorApi;
        this.cache = cache;
    }

    /**
     * Returns a new CustomerListSource on each call, and every one shares this provider's api and
     * cache.
     */
    public CustomerListLookup getCustomerListLookup() {
        return new CustomerListSource(vendorApi, cache);
    }
}
