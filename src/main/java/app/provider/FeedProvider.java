package app.provider;

import app.libraries.DelegateHolder;
import app.remote.ActivityFeedRepository3;

/** Hands the activity feed repository its remote service, held as the delegate of a DelegateHolder. */
public class FeedProvider {
    public final DelegateHolder holder;

    public FeedProvider(ActivityFeedRepository3 service) {
        this.holder = new DelegateHolder(service);
    }

    public DelegateHolder getDelegateHolder() {
        return holder;
    }
}
