/*
 * Contract for one stored PermissionsResponse: check for a copy, load it reactively, save it.
 */
package app.cache;

import app.model2.PermissionsResponse;
import reactive.core.Observable;

public interface UniversityCache {
    boolean isCached();

    Observable<PermissionsResponse> load();

    void save(PermissionsResponse permissionsResponse);
}
