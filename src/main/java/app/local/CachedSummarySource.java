package app.local;

import app.cache.InventoryByLocationGroupCache;
import app.provider.SummarySource;

/**
 * The summary filter options as the file cache holds them.
 */
public class CachedSummarySource implements SummarySource {
    public final InventoryByLocationGroupCache cache;

    public CachedSummarySource(InventoryByLocationGroupCache cache) {
        this.cache = cache;
    }

    @Override
    public me.k_2 load() {
        return (me.k_2) cache.load();
    }
}
