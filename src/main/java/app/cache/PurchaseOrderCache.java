/*
 * Contract for one stored ToolConfig: presence check, reactive load and save.
 */
package app.cache;

import data.order.ToolConfig;
import reactive.core.Observable;

public interface PurchaseOrderCache {
    boolean isCached();

    Observable<ToolConfig> load();

    void save(ToolConfig toolConfig);
}
