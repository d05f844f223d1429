package app.provider;

import app.model4.CartResponse;
import app.remote.CatalogService;

/**
 * Hands the cart repository the marketplace service (the remote source of the catalog, cart and
 * order calls).
 */
public class CatalogServiceProvider {
    public final CatalogService service;

    public CatalogServiceProvider(CatalogService service) {
        this.service = service;
    }

    public CatalogServiceProvider getClient() {
        return this;
    }

    /** A marketplace order's lines (marketplace/orders/detail). */
    public me.k_2<CartResponse> loadCartItem(String orderId) {
        return service.getCatalogItem(orderId);
    }
}
