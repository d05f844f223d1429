package app.provider;

import app.cache.MyOrderCache;
import app.remote.OrderDataSource;

/**
 * Picks the source of the retail order data: cacheHolder is the status options file cache,
 * remote() the server, which refills that cache.
 */
public class RetailOrderProvider {
    public final OrderDataSource api;
    public final MyOrderCache cacheHolder;

    public RetailOrderProvider(OrderDataSource api, MyOrderCache cacheHolder) {
        this.api = api;
        this.cacheHolder = cacheHolder;
    }

    public RetailOrderSource remote() {
        return new RetailOrderHolder(api, cacheHolder);
    }
}
