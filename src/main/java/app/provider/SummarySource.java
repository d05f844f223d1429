package app.provider;

/**
 * Where the inventory summary filter options come from: the file cache (app.local.CachedSummarySource)
 * or the server (RemoteSummarySource), which refills that cache.
 */
public interface SummarySource {
    me.k_2 load();
}
