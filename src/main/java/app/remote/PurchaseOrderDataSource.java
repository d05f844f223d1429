package app.remote;

import data.order.ItemsResponse;
import data.order.PagedResponse;
import data.order.ToolConfig;

/**
 * Submit, create, update and cancel return ItemsResponse directly. Filter and summary return
 * me.k_2.
 */
public interface PurchaseOrderDataSource {
    ItemsResponse submitPurchaseOrder(String request);

    me.k_2<ToolConfig> purchaseOrderFilter();

    me.k_2<PagedResponse> purchaseOrderSummary(String request);

    ItemsResponse createPurchaseOrder(String request);

    ItemsResponse updatePurchaseOrder(String request);

    ItemsResponse cancelPurchaseOrder(String request);
}
