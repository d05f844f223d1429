/*
 * Declares the order operations. Five of them return me.k_2 wrappers keyed by a client, batch or
 * order id, while getOrder returns a DataResponse directly instead of wrapping it.
 */
package app.remote;

import java.util.List;

import app.model.DataResponse;
import app.model.Lookups;
import app.model.PagedResponse;
import app.model.Product;
import app.response2.ApiResponse;

public interface OrderDataSource {
    me.k_2<Lookups> getOrders(String id);
    me.k_2<ApiResponse> createRetailOrder(String clientCode);
    me.k_2<ApiResponse> cancelOrder(String batchId);
    me.k_2<List<Product>> getProductsByClient(String id);
    me.k_2<PagedResponse> orderStatusSummary(String clientCode);
    DataResponse getOrder(String code);
}
