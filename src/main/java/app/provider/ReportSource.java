package app.provider;

import app.cache.ArReportsCache;
import app.remote.InvoiceRepository;
import store.CachedDataStore;

/** Where the AR report data comes from: the server (through InvoiceRepository) and its cache. */
public class ReportSource {
    public final InvoiceRepository remote;
    public final ArReportsCache cache;

    public ReportSource(InvoiceRepository remote, ArReportsCache cache) {
        this.remote = remote;
        this.cache = cache;
    }

    /** A ReportCloudStore over the server and the cache. */
    public CachedDataStore createCloudStore() {
        return new ReportCloudStore(remote, cache);
    }
}
