package app.provider;

import app.invoice.InvoiceResponse;
import app.remote.BillingApi;

/**
 * Hands the billing service (CompanyService) the marketplace billing remote source.
 */
public class BillingSourceProvider {
    public final BillingApi remoteApi;

    public BillingSourceProvider(BillingApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    public BillingSourceProvider get() {
        return this;
    }

    /** An invoice's product lines (market_place_billing/products); body {"invoice_num": ...}. */
    public reactive.core.k_2<InvoiceResponse> getInvoiceDetail(String request) {
        return remoteApi.getBillingDetail(request);
    }
}
