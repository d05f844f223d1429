package app.provider;

import app.cache.ColaCache;
import app.remote.ColaRepository;

/**
 * Picks the source of the COLA data: cacheHolder is the filter-options file cache, remote() the
 * server, which refills that cache.
 */
public class ColaProvider {
    public final ColaRepository colaRepository;
    public final ColaCache cacheHolder;

    public ColaProvider(ColaRepository colaRepository, ColaCache cacheHolder) {
        this.colaRepository = colaRepository;
        this.cacheHolder = cacheHolder;
    }

    public ColaSource remote() {
        return new ColaDropDownProvider(colaRepository, cacheHolder);
    }
}
