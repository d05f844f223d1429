/*
 * Summary data source: getSummaryList wraps a RequestTask and getSummary wraps an ApiTask given
 * the status id; each task is built around this repository and returned inside a we.b_2.
 */
package app.remote;

import app.cache.RequestTask;
import app.mapper.ShipmentMapper;
import app.model.filter.FilterOptions;
import app.model.filter.PagedResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class SummaryRepository implements SummaryService {
    public final ShipmentMapper mapper;
    public final ApiClient retrofit;
    public final NetworkChecker networkChecker;

    /**
     * A null mapper, client or checker raises IllegalArgumentException, so every constructed
     * instance holds all three.
     */
    public SummaryRepository(ShipmentMapper mapper, ApiClient retrofit,
                             NetworkChecker networkChecker) {
        if (mapper == null || retrofit == null || networkChecker == null) {
            throw new IllegalArgumentException(
                    "The constructor parameters cannot be null!!!");
        }
        this.mapper = mapper;
        this.retrofit = retrofit;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<FilterOptions> getSummaryList() {
        return new we.b_2<>(new RequestTask(this));
    }

    /**
     * The status id is passed to ApiTask unchanged.
     */
    @Override
    public me.k_2<PagedResponse> getSummary(String statusId) {
        return new we.b_2<>(new ApiTask(this, statusId));
    }

}
