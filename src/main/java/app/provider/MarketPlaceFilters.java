package app.provider;

import app.remote.SessionRepository;

/**
 * Hands the remote session calls (sign-out, served by app.remote.SessionRepositoryImpl) to
 * app.data.SignOutRepository.
 */
public class MarketPlaceFilters {
    public final SessionRepository repository;

    public MarketPlaceFilters(SessionRepository repository) {
        this.repository = repository;
    }
}
