package app.provider;

import app.report.model.ReportFilter;
import reactive.core.Observable;

/**
 * Where the cash filter options come from: the file cache (app.local.LocalSource) or the server
 * (CashRemoteSource), which refills that cache.
 */
public interface CashFilterSource {
    Observable<ReportFilter> getFilters();
}
