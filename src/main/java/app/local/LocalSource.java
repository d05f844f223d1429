package app.local;

import app.cache.CashCache;
import app.provider.CashFilterSource;
import app.report.model.ReportFilter;
import reactive.core.Observable;

/**
 * The cash filter options as the file cache holds them.
 */
public class LocalSource implements CashFilterSource {
    public final CashCache cache;

    public LocalSource(CashCache cache) {
        this.cache = cache;
    }

    @Override
    public Observable<ReportFilter> getFilters() {
        return cache.load();
    }
}
