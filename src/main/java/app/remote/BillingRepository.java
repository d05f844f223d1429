/*
 * Implements BillingApi by wrapping a BillingTask in b_2 for each call. The task reads this
 * instance's public fields to check the network, build the ApiService and parse the replies.
 */
package app.remote;

import app.invoice.InvoiceListResponse;
import app.invoice.InvoiceResponse;
import app.mapper.AccountSummaryMapper;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import reactive.core.k_2;
import we.b_2;

public class BillingRepository implements BillingApi {

  public final AccountSummaryMapper responseHandler;
  public final ApiClient apiFactory;
  public final NetworkChecker connectivity;

  public BillingRepository(AccountSummaryMapper responseHandler, ApiClient apiFactory, NetworkChecker connectivity) {
    // All three dependencies must be non-null, since BillingTask dereferences each of them without
    // checking.
    if (responseHandler == null || apiFactory == null || connectivity == null) {
      throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
    }

    this.responseHandler = responseHandler;
    this.apiFactory = apiFactory;
    this.connectivity = connectivity;
  }

  @Override public k_2<Boolean> getProductStatus(String id) {
    // The kind numbers must match BillingTask's switch: 0 is the summary, 1 the product status,
    // and 2 falls to its default detail branch.
    return new b_2<>(new BillingTask(this, id, 1));
  }

  @Override public k_2<InvoiceListResponse> getBillingSummary(String id) {
    return new b_2<>(new BillingTask(this, id, 0));
  }

  @Override public k_2<InvoiceResponse> getBillingDetail(String id) {
    return new b_2<>(new BillingTask(this, id, 2));
  }
}
