package app.provider;

import app.remote.SessionRepository;

/**
 * Only stores the session repository passed to its constructor.
 */
public class SessionProvider {
    public final SessionRepository sessionRepository;

    public SessionProvider(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }
}
