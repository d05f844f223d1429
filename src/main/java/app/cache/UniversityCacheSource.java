package app.cache;

import app.model2.PermissionsResponse;
import reactive.core.Observable;

/**
 * The University filter options (topics) as the file cache holds them.
 */
public class UniversityCacheSource {
    public final UniversityCache cache;

    public UniversityCacheSource(UniversityCache cache) {
        this.cache = cache;
    }

    public Observable<PermissionsResponse> getUniversityConfig(String request) {
        return cache.load();
    }
}
