package app.provider;

import cache.LookupDataCache;
import app.data.CallbackAdapter;
import remote.LookupDataApi;
import app.response.LookupData;

public class OrderSummarySource implements OrderSummaryLookup {
    public final LookupDataApi lookupDataApi;
    public final LookupDataCache cache;

    public OrderSummarySource(LookupDataApi lookupDataApi, LookupDataCache cache) {
        this.lookupDataApi = lookupDataApi;
        this.cache = cache;
    }

    @Override
    public me.k_2<LookupData> getLookupData() {
        // Chains the lookup data request through a new CallbackAdapter bound to the shared lookup
        // cache.
        return lookupDataApi.getLookupData()
                .f(new CallbackAdapter(cache));
    }
}
