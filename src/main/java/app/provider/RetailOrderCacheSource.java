package app.provider;

import app.cache.MyOrderCache;
import app.model.Lookups;
import reactive.core.Observable;

/**
 * The retail order status options as the file cache holds them.
 */
public class RetailOrderCacheSource implements RetailOrderSource {
    public final MyOrderCache cache;

    public RetailOrderCacheSource(MyOrderCache cache) {
        this.cache = cache;
    }

    @Override
    public Observable<Lookups> loadStatus(String customerId) {
        return cache.load();
    }
}
