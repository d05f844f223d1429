package app.provider;

import app.cache.CashCache;
import app.data.CallbackAdapter;
import app.remote.CashDataSource;
import app.report.model.ReportFilter;
import reactive.core.Observable;

/**
 * The remote cash calls together with the cache their filter options are written to.
 */
public class CashRemoteSource implements CashFilterSource {
    public final CashDataSource api;
    public final CashCache cache;

    public CashRemoteSource(CashDataSource api, CashCache cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Observable<ReportFilter> getFilters() {
        return api.getCashHistory().f(new CallbackAdapter(cache));
    }
}
