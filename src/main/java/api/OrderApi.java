/*
 * Declares an order detail read by id and a cancel call that takes one string payload.
 */
package api;

import app.feed.BaseResponse;
import app.feed.ResultResponse;
import reactive.core.k_2;

public interface OrderApi {
    k_2<ResultResponse> getOrderDetail(String orderId);

    k_2<BaseResponse> cancelOrder(String payload);

}
