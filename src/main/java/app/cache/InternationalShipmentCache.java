/*
 * Contract for one stored LookupData: presence check, reactive load and save.
 */
package app.cache;

import app.response.LookupData;
import reactive.core.Observable;

public interface InternationalShipmentCache {
    boolean isCached();

    Observable<LookupData> load();

    void save(LookupData fenbeRen);
}
