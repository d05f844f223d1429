package app.provider;

import app.remote.AuditApi;

/**
 * Only stores the audit API passed to its constructor.
 */
public class AuditProvider {
    public final AuditApi api;

    public AuditProvider(AuditApi api) {
        this.api = api;
    }
}
