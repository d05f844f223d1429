package app.provider;

import app.remote.NotificationService;

/** Hands the notification repository its remote service (the notification calls of the API). */
public class NotificationProvider {
    public final NotificationService delegate;

    public NotificationProvider(NotificationService delegate) {
        this.delegate = delegate;
    }

    public NotificationProvider getDelegateHolder() {
        return this;
    }
}
