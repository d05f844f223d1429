package app.provider;

import app.cache.MyOrderCache;
import app.data.CallbackAdapter;
import app.model.Lookups;
import app.remote.OrderDataSource;
import reactive.core.Observable;

/**
 * The remote retail order calls together with the cache their status options are written to.
 */
public class RetailOrderHolder implements RetailOrderSource {
    public final OrderDataSource api;
    public final MyOrderCache cache;

    public RetailOrderHolder(OrderDataSource api, MyOrderCache cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Observable<Lookups> loadStatus(String customerId) {
        return api.getOrders(customerId).f(new CallbackAdapter(cache));
    }
}
