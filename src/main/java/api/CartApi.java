/*
 * Declares cart, catalog and order calls, each returning its result in k_2. Cart items are
 * addressed by a string id, while getOrders takes an int. Adding to the cart, adding order
 * preferences and listing the cart yield an OrderPreferenceResult; remove, update, clear and
 * checkout yield only a BaseResponse.
 */
package api;

import app.feed.BaseResponse;
import app.feed.MarketPlaceDetail;
import app.feed.ItemCollection;
import app.feed.OrderDetails;
import app.feed.OrderPreferenceResult;
import app.feed.ProductFilters;
import app.feed.SalesOrderResponse;
import reactive.core.k_2;

public interface CartApi {
    k_2<OrderDetails> getCartItem(String id);

    k_2<OrderPreferenceResult> addItemToCart(String updateOption);

    k_2<OrderPreferenceResult> addOrderPreferences(
            String clientId
    );

    /**
     * Takes no arguments and yields the same OrderPreferenceResult type as the two add calls.
     */
    k_2<OrderPreferenceResult> getCartList();

    k_2<BaseResponse> removeCartItem(String id);

    k_2<BaseResponse> updateCartItem(String cartId);

    k_2<BaseResponse> clearCart();

    k_2<BaseResponse> checkoutCart(String cardId);

    /**
     * Takes the same cardId parameter as checkoutCart but yields ProductFilters.
     */
    k_2<ProductFilters> getCartTotal(String cardId);


    k_2<MarketPlaceDetail> getCatalogDetail(String cartId);

    k_2<ItemCollection> getCatalogSummary(String id);

    /**
     * The only call here keyed by an int rather than a string.
     */
    k_2<SalesOrderResponse> getOrders(int optionId);


    k_2<BaseResponse> reOrder(String shipDateFormat);
}
