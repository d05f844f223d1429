package app.provider;

import app.cache.UniversityCache;
import app.remote.UniversityRepository;

public class ItemDetailProvider {
    public final UniversityRepository universityRepository;
    public final UniversityCache cache;

    public ItemDetailProvider(UniversityRepository universityRepository, UniversityCache cache) {
        this.universityRepository = universityRepository;
        this.cache = cache;
    }

    /**
     * Each call builds a new UniversityRemoteSource that shares this provider's repository and cache.
     */
    public UniversityRemoteSource getRemote() {
        return new UniversityRemoteSource(universityRepository, cache);
    }
}
