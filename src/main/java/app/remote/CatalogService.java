/*
 * Declares catalog, cart and order calls, each returning a me.k_2 typed to its response: catalog
 * items and details, cart contents and preferences, cart edits, paged orders and reordering. Every
 * call takes its request as one String except getCart, clearCart and getOrders.
 */
package app.remote;

import app.model4.CartPreferenceResponse;
import app.model4.CartResponse;
import app.model4.FilterResponse;
import app.model4.OrderListResponse;
import app.model4.ProductDetailResponse;
import app.model4.ProductListResponse;
import app.response2.ApiResponse;

public interface CatalogService {
    me.k_2<CartResponse> getCatalogItem(String request);

    me.k_2<CartPreferenceResponse> addItemToCart(String request);

    me.k_2<CartPreferenceResponse> addOrderPreferences(String request);

    me.k_2<CartPreferenceResponse> getCart();

    me.k_2<ApiResponse> updateCatalogItem(String request);

    me.k_2<ApiResponse> deleteCatalogItem(String request);

    me.k_2<ApiResponse> clearCart();

    me.k_2<ApiResponse> removeCartItem(String request);

    me.k_2<FilterResponse> getCartItem(String request);

    me.k_2<ProductDetailResponse> getCatalogDetail(String request);

    me.k_2<ProductListResponse> getCatalogSummary(String request);

    /**
     * The page number is passed as an int rather than inside a request string.
     */
    me.k_2<OrderListResponse> getOrders(int page);

    me.k_2<ApiResponse> reOrder(String request);
}
