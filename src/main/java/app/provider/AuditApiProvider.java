package app.provider;

import app.remote.AuditApi;

/**
 * Hands the remote audit calls (app.remote.AuditApi) to app.data.AuditDataSource.
 */
public class AuditApiProvider {
    public final AuditApi api;

    public AuditApiProvider(AuditApi api) {
        this.api = api;
    }
}
