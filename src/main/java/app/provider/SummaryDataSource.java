package app.provider;

import app.cache.InventoryByLocationGroupCache;
import app.remote.SummaryService;

/**
 * The inventory summary calls (SummaryService) and the file cache of their filter options, handed
 * to app.data.DataRepository.
 */
public class SummaryDataSource {
    public final SummaryService service;
    public final InventoryByLocationGroupCache cache;

    public SummaryDataSource(SummaryService service, InventoryByLocationGroupCache cache) {
        this.service = service;
        this.cache = cache;
    }
}
