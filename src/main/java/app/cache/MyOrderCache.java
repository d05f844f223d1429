/*
 * Contract for one stored Lookups value: presence check, reactive load and save.
 */
package app.cache;

import app.model.Lookups;
import reactive.core.Observable;

public interface MyOrderCache {
    boolean isCached();

    Observable<Lookups> load();

    void save(Lookups lookups);
}
