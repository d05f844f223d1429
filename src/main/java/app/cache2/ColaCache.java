/*
 * File cache contract for one ColaListState: check, save, observable read.
 */
package app.cache2;

import cola.ColaListState;
import reactive.core.Observable;

public interface ColaCache {
    boolean exists();

    void save(ColaListState details);

    Observable<ColaListState> get();
}
