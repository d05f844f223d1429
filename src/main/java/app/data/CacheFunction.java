package app.data;

import app.cache.CashCache;
import app.report.model.ReportFilter;
import reactive.core.Observable;

/**
 * Saves each cash types reply to the file cache, then hands it on unchanged.
 */
public final class CacheFunction implements pe.c_2<Object, Observable<Object>> {
    public final CashCache cache;

    public CacheFunction(CashCache cache) {
        this.cache = cache;
    }

    @Override
    public Observable<Object> a(Object value) {
        cache.save((ReportFilter) value);
        return new reactive.core.k_2<>(io.reactivex.Observable.just(value));
    }
}
