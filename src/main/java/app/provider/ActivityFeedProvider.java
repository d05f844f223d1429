package app.provider;

import app.remote.ActivityFeedRepository;

/** Hands the activity feed settings repository its remote service (the subscribed event calls). */
public class ActivityFeedProvider {
    public final ActivityFeedRepository service;

    public ActivityFeedProvider(ActivityFeedRepository service) {
        this.service = service;
    }

    public ActivityFeedProvider get() {
        return this;
    }
}
