package app.provider;

import data.order.ToolConfig;
import reactive.core.Observable;

/**
 * Loads the cached purchase-order filter.
 */
public interface PurchaseOrderFilterSource {
    Observable<ToolConfig> purchaseOrderFilter();
}
