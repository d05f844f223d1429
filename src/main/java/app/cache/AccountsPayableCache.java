/*
 * Contract for keeping one FilterOptions value: check presence, load it reactively, save it.
 */
package app.cache;

import app.transaction.FilterOptions;
import reactive.core.Observable;

public interface AccountsPayableCache {
    boolean isCached();

    Observable<FilterOptions> load();

    void save(FilterOptions filterOptions);
}
