/*
 * Turns each invoice request into a task wrapped in a new we.b_2. Filters and summary use
 * RequestTask and CashPresenterImpl, while both flag updates share InvoiceUpdater and differ only
 * in the mode passed.
 */
package app.remote;

import app.cache.RequestTask;
import app.stats.StatsPreferences;
import report.BalanceResponse;
import app.mapper.GroupStatsMapper;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class InvoiceRepositoryImpl implements InvoiceRepository
{
    public final GroupStatsMapper gateway;
    public final ApiClient apiFactory;
    public final NetworkChecker networkChecker;

    public InvoiceRepositoryImpl(GroupStatsMapper gateway, ApiClient apiFactory, NetworkChecker networkChecker)
    {
        // Rejects null dependencies up front, because the tasks read these fields directly.
        if (gateway == null || apiFactory == null || networkChecker == null)
        {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.gateway = gateway;
        this.apiFactory = apiFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<StatsPreferences> getFilters()
    {
        RequestTask invoiceLoader = new RequestTask(this);
        return new we.b_2<>(invoiceLoader);
    }

    @Override
    public me.k_2<BalanceResponse> getInvoiceSummary(String refid)
    {
        CashPresenterImpl invoiceLoader = new CashPresenterImpl(this, refid);
        return new we.b_2<>(invoiceLoader);
    }

    @Override
    public me.k_2<ApiResponse> updateDelinquency(String invoiceNum, int onDelinquency)
    {
        // Mode 0 makes InvoiceUpdater post on_delinquency with the given flag through the
        // onDelinquency call.
        InvoiceUpdater delinquencyLoader = new InvoiceUpdater(this, invoiceNum, onDelinquency, 0);
        return new we.b_2<>(delinquencyLoader);
    }

    @Override
    public me.k_2<ApiResponse> confirmPayment(String invoiceNum, int confirmedPayment)
    {
        // Mode 1 posts confirmed_payment instead; swapping the two modes would send the flag under
        // the other key to the other endpoint.
        InvoiceUpdater paymentLoader = new InvoiceUpdater(this, invoiceNum, confirmedPayment, 1);
        return new we.b_2<>(paymentLoader);
    }
}
