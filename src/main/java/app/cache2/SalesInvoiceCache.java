package app.cache2;

import app.salesinvoice.presenter.SalesInvoiceFilters;
import reactive.core.Observable;

/**
 * This interface defines methods to work with Sales Invoice file cache.
 */
public interface SalesInvoiceCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved filters.
     */
    void save(SalesInvoiceFilters details);

    Observable<SalesInvoiceFilters> get();
}
