/*
 * Declares billing calls. Filters and types share the Groups result, while detail and summary take
 * a client id and yield only a BaseResponse.
 */
package api;

import app.feed.BaseResponse;
import app.feed.Groups;
import reactive.core.k_2;

public interface BillingApi {
    k_2<Groups> getBillingFilters();

    k_2<Groups> getBillingTypes();

    k_2<BaseResponse> getBillingDetail(String clientId);

    k_2<BaseResponse> getBillingSummary(String clientId);
}
