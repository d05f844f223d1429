package app.provider;

import app.remote.ItemLookup;

/**
 * Hands the remote COLA detail call (ItemLookup, the permissions of one menu item) to
 * app.data.AuditRepository.
 */
public class ColaApiProvider {
    public final ItemLookup api;

    public ColaApiProvider(ItemLookup api) {
        this.api = api;
    }
}
