/*
 * Exposes catalog, cart and order calls as me.k_2 values; each method only builds a task holding
 * this repository and its arguments, and wraps that task in we.b_2. String-request calls go to
 * ApiCallTask with an operation code that chooses the endpoint. Cart load and checkout go to
 * CartCheckoutTask, and the paged order list goes to IptTask. ApiCallTask reads the public parser,
 * service factory and network checker from this object when it runs.
 */
package app.remote;

import app.mapper.OrderMapper2;
import app.model4.CartPreferenceResponse;
import app.model4.CartResponse;
import app.model4.FilterResponse;
import app.model4.OrderListResponse;
import app.model4.ProductDetailResponse;
import app.model4.ProductListResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;

public class CatalogRepository implements CatalogService {
    public final OrderMapper2 parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker connectivity;

    public CatalogRepository(OrderMapper2 parser,
                             ApiClient serviceFactory,
                             NetworkChecker connectivity) {
        // Null collaborators are rejected here because ApiCallTask dereferences all three without
        // checks.
        if (parser == null || serviceFactory == null || connectivity == null) {
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.parser = parser;
        this.serviceFactory = serviceFactory;
        this.connectivity = connectivity;
    }

    @Override
    public me.k_2<CartPreferenceResponse> addItemToCart(String request) {
        ApiCallTask task = new ApiCallTask(this, request, 5);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<CartPreferenceResponse> addOrderPreferences(String request) {
        ApiCallTask task = new ApiCallTask(this, request, 6);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> clearCart() {
        // CartCheckoutTask codes: 0 checks the cart out (which empties it), 1 loads it.
        CartCheckoutTask task = new CartCheckoutTask(this, 0);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> deleteCatalogItem(String request) {
        // Code 9 has no case of its own in ApiCallTask and falls to the default, which calls
        // deleteItemToCart.
        ApiCallTask task = new ApiCallTask(this, request, 9);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ProductListResponse> getCatalogSummary(String request) {
        ApiCallTask task = new ApiCallTask(this, request, 0);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<CartPreferenceResponse> getCart() {
        CartCheckoutTask task = new CartCheckoutTask(this, 1);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ProductDetailResponse> getCatalogDetail(String request) {
        ApiCallTask task = new ApiCallTask(this, request, 4);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> updateCatalogItem(String request) {
        // Code 2 makes ApiCallTask call addInstruction and decode the body with parseResponse.
        ApiCallTask task = new ApiCallTask(this, request, 2);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<OrderListResponse> getOrders(int page) {
        // The page number goes to IptTask unchanged; no bounds check happens here.
        IptTask task = new IptTask(this, page);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<FilterResponse> getCartItem(String request) {
        // Code 3 makes ApiCallTask call getCatalogFilter and decode a FilterResponse.
        ApiCallTask task = new ApiCallTask(this, request, 3);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<CartResponse> getCatalogItem(String request) {
        // Code 7 makes ApiCallTask call getMarketPlaceOrderDetails and decode a CartResponse.
        ApiCallTask task = new ApiCallTask(this, request, 7);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> removeCartItem(String request) {
        // Code 8 makes ApiCallTask call requestProductPrice and decode the body with
        // parseResponse.
        ApiCallTask task = new ApiCallTask(this, request, 8);
        return new we.b_2<>(task);
    }

    @Override
    public me.k_2<ApiResponse> reOrder(String request) {
        ApiCallTask task = new ApiCallTask(this, request, 1);
        return new we.b_2<>(task);
    }
}
