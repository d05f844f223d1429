package app.provider;

import app.cache.CashCache;
import app.remote.CashDataSource;

/**
 * Picks the source of the cash data: offlineMode is the filter options file cache, getApi() the
 * server, which refills that cache.
 */
public class CashSource {
    public final CashDataSource api;
    public final CashCache offlineMode;

    public CashSource(CashDataSource api, CashCache offlineMode) {
        this.api = api;
        this.offlineMode = offlineMode;
    }

    public CashFilterSource getApi() {
        return new CashRemoteSource(api, offlineMode);
    }
}
