/*
 * Declares retail order calls using the k_2 type from package me. Detail and status share the
 * Options result.
 */
package api;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.feed.PagedResponse;
import app.feed.Options;
import app.feed.TextValue;
import me.k_2;

public interface RetailOrderApi {

    k_2<Options> getRetailOrderDetail(String companyId);

    k_2<Options> getRetailOrderStatus(String companyId);

    k_2<BaseResponse> cancelRetailOrder(String payload);

    k_2<BaseResponse> createRetailOrder(String clientValue);


    /**
     * Returns the List of NamedOption directly rather than wrapped in k_2, so the value is
     * produced when the method returns.
     */
    List<NamedOption> getRetailOrderItems(String clientId);

    k_2<List<TextValue>> getProductsByClient(String clientId);

    k_2<PagedResponse> orderStatusSummary(String clientId);

}
