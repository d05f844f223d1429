package app.remote;

import data.order.ItemsResponse;
import data.order.PagedResponse;
import data.order.ToolConfig;

/**
 * The item lookups (sub brand product, inventory product, brand, sub brand) return ItemsResponse directly. Filter and summary return
 * me.k_2.
 */
public interface PurchaseOrderDataSource {
    ItemsResponse fetchSubBrandProductItem(String request);

    me.k_2<ToolConfig> purchaseOrderFilter();

    me.k_2<PagedResponse> purchaseOrderSummary(String request);

    ItemsResponse fetchInventoryProductItem(String request);

    ItemsResponse fetchBrandItem(String request);

    ItemsResponse fetchSubBrandItem(String request);
}
