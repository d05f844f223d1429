package app.cache2;

import app.selvenex.SelveNexState;
import reactive.core.Observable;

/**
 * File cache holding one SelveNexState; each save replaces the earlier one.
 */
public interface SelveNexCache {
    boolean exists();

    void save(SelveNexState details);

    Observable<SelveNexState> get();
}
