package app.provider;

import app.cache.UniversityCache;
import app.cache.UniversityCacheSource;
import app.data.CallbackAdapter;
import app.model2.PermissionsResponse;
import app.remote.UniversityRepository;
import reactive.core.Observable;

/**
 * The University data from the server; the filter options it loads refill the file cache.
 */
public class UniversityRemoteSource extends UniversityCacheSource {
    public final UniversityRepository api;

    public UniversityRemoteSource(UniversityRepository api, UniversityCache cache) {
        super(cache);
        this.api = api;
    }

    @Override
    public Observable<PermissionsResponse> getUniversityConfig(String request) {
        return api.getUniversityDropDown(request).f(new CallbackAdapter(cache));
    }
}
