package app.provider;

import app.model2.PermissionsResponse;

import reactive.core.Observable;

/**
 * Loads cached entries, and the permissions by a key.
 */
public interface BillingDetailSource {
    Observable loadEntries();

    Observable<PermissionsResponse> lookup(String param);
}
