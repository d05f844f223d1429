/*
 * Contract for one stored FilterOptions from app.model.filter: presence check, reactive load,
 * save.
 */
package app.cache;

import app.model.filter.FilterOptions;
import reactive.core.Observable;

public interface InventoryByLocationGroupCache {
    boolean isCached();

    Observable<FilterOptions> load();

    void save(FilterOptions filterOptions);
}
