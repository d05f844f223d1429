package app.data;

import app.cache.ArReportsCache;
import app.stats.StatsPreferences;

/** Keeps each AR report filter reply in its cache as it passes. */
public final class CacheWriter implements pe.b_2<Object> {
    public final ArReportsCache cache;

    public CacheWriter(ArReportsCache cache) {
        this.cache = cache;
    }

    @Override
    public void accept(Object value) {
        cache.save((StatsPreferences) value);
    }
}
