package app.provider;

import app.model.Lookups;
import reactive.core.Observable;

/**
 * Where the retail order status options come from: the file cache (RetailOrderCacheSource) or the
 * server (RetailOrderHolder), which refills that cache.
 */
public interface RetailOrderSource {
    Observable<Lookups> loadStatus(String customerId);
}
