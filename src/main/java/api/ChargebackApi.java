/*
 * Declares chargeback calls. Five actions (delete, dispute, accept, review, close) each take one
 * string and yield a BaseResponse. Two reads fetch the filter and a customer summary.
 */
package api;

import app.feed.BaseResponse;
import app.feed.ChargebacksSummary;
import app.feed.FilterRequest;
import reactive.core.k_2;

public interface ChargebackApi {

    k_2<BaseResponse> deleteChargeback(String payload);

    k_2<FilterRequest> getChargebacksFilter();

    /**
     * Keyed by customer id and yields a ChargebacksSummary.
     */
    k_2<ChargebacksSummary> getChargebacksSummary(String customerId);

    k_2<BaseResponse> disputeChargeback(String chargebackPayload);

    k_2<BaseResponse> acceptChargeback(String id);

    k_2<BaseResponse> reviewChargeback(String chargebackId);

    k_2<BaseResponse> closeChargeback(String close);

}
