package app.provider;

import app.cache.InventoryByLocationGroupCache;
import app.data.SummaryCacheWriter;
import app.remote.SummaryService;

/**
 * Loads the summary filter options from the server and writes them to the file cache.
 */
public class RemoteSummarySource implements SummarySource {
    public final SummaryService service;
    public final InventoryByLocationGroupCache cache;

    public RemoteSummarySource(SummaryService service, InventoryByLocationGroupCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public me.k_2 load() {
        return service.getSummaryList().f(new SummaryCacheWriter(cache));
    }
}
