package app.provider;

import app.cache.SelveNexCache;
import app.remote.SelveNexDataSource;

/**
 * Picks the source of the COLA waiver data: cacheHolder is the filter-options file cache,
 * remote() the server.
 */
public class WaiverProvider {
    public final SelveNexDataSource dataSource;
    public final SelveNexCache cacheHolder;

    public WaiverProvider(SelveNexDataSource dataSource, SelveNexCache cacheHolder) {
        this.dataSource = dataSource;
        this.cacheHolder = cacheHolder;
    }

    public WaiverDropDownLookup remote() {
        return new WaiverDropDownSource(dataSource, cacheHolder);
    }
}
