package app.provider;

import cache.LookupDataCache;
import remote.LookupDataApi;

public class OrderSummaryProvider {
    public final LookupDataApi lookupDataApi;
    public final LookupDataCache cache;

    public OrderSummaryProvider(LookupDataApi lookupDataApi, LookupDataCache cache) {
        this.lookupDataApi = lookupDataApi;
        this.cache = cache;
    }

    /**
     * Each call builds a new OrderSummarySource over the same API and cache.
     */
    public OrderSummaryLookup getOrderSummarySource() {
        return new OrderSummarySource(lookupDataApi, cache);
    }
}
