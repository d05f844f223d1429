/*
 * Declares invoice requests: filter preferences, a summary by refid, and two flag updates keyed by
 * invoice number.
 */
package app.remote;

import app.stats.StatsPreferences;
import report.BalanceResponse;
import app.response2.ApiResponse;

public interface InvoiceRepository
{
    me.k_2<StatsPreferences> getFilters();

    me.k_2<BalanceResponse> getInvoiceSummary(String refid);

    me.k_2<ApiResponse> updateDelinquency(String invoiceNum, int onDelinquency);

    me.k_2<ApiResponse> confirmPayment(String invoiceNum, int confirmedPayment);
}
