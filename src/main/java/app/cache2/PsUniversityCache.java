package app.cache2;

import university.UniversityTopicList;
import reactive.core.Observable;

/**
 * This interface defines methods to work with PS University file cache.
 */
public interface PsUniversityCache {
    boolean exists();

    /**
     * The implementation ignores null and replaces any earlier saved topic list.
     */
    void save(UniversityTopicList details);

    Observable<UniversityTopicList> get();
}
