/*
 * Contract for one stored FilterOptions from app.filter.model: presence check, reactive load,
 * save.
 */
package app.cache;

import app.filter.model.FilterOptions;
import reactive.core.Observable;

public interface SalesInvoiceCache {
    boolean isCached();

    Observable<FilterOptions> load();

    void save(FilterOptions filterOptions);
}
