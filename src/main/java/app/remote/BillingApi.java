/*
 * Declares three billing reads, each keyed by a string id and returning a k_2.
 */
package app.remote;

import app.invoice.InvoiceListResponse;
import app.invoice.InvoiceResponse;
import reactive.core.k_2;

public interface BillingApi {
  k_2<Boolean> getProductStatus(String id);

  k_2<InvoiceListResponse> getBillingSummary(String id);

  k_2<InvoiceResponse> getBillingDetail(String id);
}
