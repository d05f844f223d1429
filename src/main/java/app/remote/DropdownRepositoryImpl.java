/*
 * Hands out request objects. Each method creates a task that holds this repository and wraps it in
 * a new we.b_2, and the three fields are shared by every task created.
 */
package app.remote;

import app.mapper.DetailMapper;
import billing.summary.PageSummary;
import app.filter.model.FilterOptions;
import app.cache.RequestTask;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class DropdownRepositoryImpl implements DropdownRepository
{
    public final DetailMapper gateway;
    public final ApiClient apiFactory;
    public final NetworkChecker networkChecker;

    public DropdownRepositoryImpl(DetailMapper gateway, ApiClient apiFactory, NetworkChecker networkChecker)
    {
        // Fails at construction, instead of later inside a task, when any dependency is null.
        if (gateway == null || apiFactory == null || networkChecker == null)
        {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.gateway = gateway;
        this.apiFactory = apiFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<FilterOptions> getDropdown()
    {
        RequestTask summaryFilterLoader = new RequestTask(this);
        return new we.b_2<>(summaryFilterLoader);
    }

    @Override
    public me.k_2<PageSummary> getDropdownItem(String refid)
    {
        // The refid goes into the task along with this repository, and each call creates a
        // separate task.
        CashPresenterImpl summaryLoader = new CashPresenterImpl(this, refid);
        return new we.b_2<>(summaryLoader);
    }
}
