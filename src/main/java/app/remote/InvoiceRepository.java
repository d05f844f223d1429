package app.remote;

import app.invoice.InvoiceFilters;
import app.invoice.InvoiceSummary;
import app.response2.ApiResponse;

public interface InvoiceRepository
{
    me.k_2<InvoiceFilters> getFilters();

    me.k_2<InvoiceSummary> getInvoiceSummary(String refid);

    /**
     * The int flags are sent unchanged in the JSON request body built by InvoiceUpdater.
     */
    me.k_2<ApiResponse> updateDelinquency(String invoiceNum, int onDelinquency);

    me.k_2<ApiResponse> confirmPayment(String invoiceNum, int confirmedPayment);
}
