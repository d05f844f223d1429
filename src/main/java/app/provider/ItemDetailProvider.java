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
     * Each call builds a new OrderLookupImpl that shares this provider's repository and cache.
     */
    public OrderLookup getOrderLookup() {
        return new OrderLookupImpl(universityRepository, cache);
    }
}
