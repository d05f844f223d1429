/*
 * Holds the three collaborators that audit requests read and hands itself to a new RemoteTask on
 * each getAudits call. The constructor rejects a null argument with IllegalArgumentException, so
 * later readers of the public fields need no null checks.
 */
package app.remote;

import app.feed.ItemGroup;
import app.mapper.ProductParser;
import app.session.ApiClient;
import app.util2.NetworkChecker;

import java.util.List;

public class AuditRepository implements AuditApi {

    public final ProductParser mapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public AuditRepository(ProductParser mapper, ApiClient serviceFactory, NetworkChecker networkChecker) {
        if (mapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters " +
                    "cannot be null!!!");
        }
        this.mapper = mapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }
    /**
     * The three strings go unchanged to a new RemoteTask together with this repository, and the
     * returned we.b_2 is built around that task.
     */
    @Override
    public me.k_2<List<ItemGroup>> getAudits(String queryParams, String language, String shipmentId) {
        return new we.b_2<>(new RemoteTask(this, queryParams, language, shipmentId));

    }
}
