package app.cache2;

import app.cash.NormeTorDetails;
import reactive.core.Observable;

/**
 * File cache holding one NormeTorDetails; each save replaces the earlier one.
 */
public interface CashCache {
    boolean exists();

    void save(NormeTorDetails details);

    Observable<NormeTorDetails> get();
}
