/*
 * Declares the chargeback calls as me.k_2 values: five updates (brand, effective date, market,
 * status and allocation) yielding ApiResponse, plus filter and summary reads typed UserAccount and
 * SearchResponse.
 */
package app.remote;

import app.response2.ApiResponse;
import billing.model.SearchResponse;
import billing.model.UserAccount;

public interface ChargebackService {
    me.k_2<ApiResponse> updateChargebackBrand(String request);

    me.k_2<ApiResponse> updateChargebackEffectiveDate(String request);

    me.k_2<ApiResponse> updateChargebackMarket(String request);

    me.k_2<ApiResponse> changeChargebackStatus(String request);

    me.k_2<ApiResponse> updateChargebackAllocation(String request);

    me.k_2<UserAccount> getChargebacksFilter();

    me.k_2<SearchResponse> getChargebacksSummary(String request);
}
