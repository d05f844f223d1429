/*
 * Implements CartApi by sending each catalog, cart and order request to the CatalogService from
 * the provider and chaining the reply to a ResponseMapper2. Each ResponseMapper2 wraps the shared
 * OrderMapper2 with a number, and only that number differs between methods. Several methods share
 * a number: 2 for removeCartItem and reOrder, 3 for getCartList and addItemToCart. Nothing is kept
 * beyond the two final fields. getCartItem is the only method that goes through the client's
 * loadCartItem instead of its service.
 */
package app.data;

import api.CartApi;
import app.feed.BaseResponse;
import app.feed.MarketPlaceDetail;
import app.feed.ItemCollection;
import app.feed.OrderDetails;
import app.feed.OrderPreferenceResult;
import app.feed.ProductFilters;
import app.feed.SalesOrderResponse;
import app.mapper.OrderMapper2;
import app.provider.CatalogServiceProvider;
import app.remote.CatalogService;
import reactive.core.k_2;

public class CartCatalogRepository implements CartApi {

    /**
     * Asked for its client on every call, so nothing from one request is reused in the next. Each
     * cast needs the client's service to be a CatalogService.
     */
    public final CatalogServiceProvider provider;
    public final OrderMapper2 mapper;

    public CartCatalogRepository(
            final CatalogServiceProvider provider,
            final OrderMapper2 mapper
    ) {
        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public k_2<ItemCollection> getCatalogSummary(String itemGroup) {
        // A new ResponseMapper2 is built for every call, here with 1.
        return ((CatalogService) provider.getClient().service).getCatalogSummary(itemGroup).h(
                new ResponseMapper2(mapper, 1));
    }

    @Override
    public k_2<SalesOrderResponse> getOrders(int page) {
        return ((CatalogService) provider.getClient().service).getOrders(page).h(
                new ResponseMapper2(mapper, 0));
    }

    @Override
    public k_2<OrderDetails> getCartItem(String invoiceID) {
        // Calls loadCartItem on the client itself rather than on the cast service. The reply still
        // passes through ResponseMapper2, with 11.
        return provider.getClient().loadCartItem(invoiceID)
                .h(new ResponseMapper2(mapper, 11));
    }

    @Override
    public k_2<ProductFilters> getCartTotal(String invoiceID) {
        // Calls the service's getCartItem, not the client's loadCartItem used above, and maps with
        // 7 into ProductFilters.
        return ((CatalogService) provider.getClient().service).getCartItem(invoiceID).h(
                new ResponseMapper2(mapper, 7));
    }

    @Override
    public k_2<OrderPreferenceResult> getCartList() {
        return ((CatalogService) provider.getClient().service).getCart().h(
                new ResponseMapper2(mapper, 3));
    }

    @Override
    public k_2<OrderPreferenceResult> addItemToCart(
            String invoiceID
    ) {
        // Shares number 3 with getCartList, so both return an OrderPreferenceResult built the same
        // way.
        return ((CatalogService) provider.getClient().service).addItemToCart(invoiceID).h(
                new ResponseMapper2(mapper, 3));
    }

    @Override
    public k_2<BaseResponse> removeCartItem(String items) {
        // Sends items to the service's updateCatalogItem endpoint, using number 2 as reOrder does.
        return ((CatalogService) provider.getClient().service).updateCatalogItem(items).h(
                new ResponseMapper2(mapper, 2));
    }

    @Override
    public k_2<BaseResponse> updateCartItem(String catalogItem) {
        // Sends catalogItem to the service's deleteCatalogItem endpoint, mapped with 4.
        return ((CatalogService) provider.getClient().service).deleteCatalogItem(catalogItem).h(
                new ResponseMapper2(mapper, 4));
    }

    @Override
    public k_2<BaseResponse> clearCart() {
        return ((CatalogService) provider.getClient().service).clearCart().h(
                new ResponseMapper2(mapper, 5));
    }

    @Override
    public k_2<MarketPlaceDetail> getCatalogDetail(String catalogID) {
        return ((CatalogService) provider.getClient().service).getCatalogDetail(catalogID).h(
                new ResponseMapper2(mapper, 8));
    }

    @Override
    public k_2<BaseResponse> checkoutCart(String orders) {
        // Sends orders to the service's removeCartItem endpoint, mapped with 9.
        return ((CatalogService) provider.getClient().service).removeCartItem(orders).h(
                new ResponseMapper2(mapper, 9));
    }

    @Override
    public k_2<OrderPreferenceResult> addOrderPreferences(String orders) {
        return ((CatalogService) provider.getClient().service).addOrderPreferences(orders).h(
                new ResponseMapper2(mapper, 6));
    }

    @Override
    public k_2<BaseResponse> reOrder(String orders) {
        // Reuses number 2 from removeCartItem, so a change to that mapping affects both methods.
        return ((CatalogService) provider.getClient().service).reOrder(orders).h(
                new ResponseMapper2(mapper, 2));
    }

}
