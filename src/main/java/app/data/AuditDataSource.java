/*
 * Answers audit-list requests by passing colaId, month and year unchanged to the remote API object
 * held by the injected AuditApiProvider.
 */
package app.data;

import java.util.List;

import api.AuditApi;
import app.feed.ItemGroup;
import app.provider.AuditApiProvider;

public class AuditDataSource implements AuditApi {
    public final AuditApiProvider remote;

    public AuditDataSource(AuditApiProvider remote) {
        this.remote = remote;
    }

    @Override
    public me.k_2<List<ItemGroup>> getAudits(String colaId, String month, String year) {
        // The provider's api field must be an app.remote.AuditApi, or this cast throws
        // ClassCastException.
        return ((app.remote.AuditApi) remote.api).getAudits(colaId, month, year);
    }
}
