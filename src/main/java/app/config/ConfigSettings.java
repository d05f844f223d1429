package app.config;

/**
 * Remote Config settings: the minimum time between fetches.
 */
public class ConfigSettings {
    public final long fetchIntervalSeconds;

    public ConfigSettings(Builder builder, Object unused) {
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public static class Builder {
        public long fetchIntervalSeconds = 43200L;
    }
}
