/*
 * Declares purchase order calls. The filter list, filter and summary are wrapped in k_2. The four
 * per-client reads instead return a List of NamedOption directly, so their value is produced when
 * the method returns.
 */
package api;

import java.util.List;

import app.feed.NamedOption;
import app.feed.Page;
import app.feed.Settings2;
import reactive.core.k_2;

public interface PurchaseOrderApi {

    k_2<Settings2> getPurchaseOrderFilterList();

    List<NamedOption> getPurchaseOrderItems(
            String clientId
    );

    List<NamedOption> getPurchaseOrderHistory(
            String clientId
    );

    List<NamedOption> getPurchaseOrderDocuments(
            String clientId
    );

    List<NamedOption> getPurchaseOrderLines(
            String clientId
    );

    k_2<Settings2> purchaseOrderFilter();

    k_2<Page> purchaseOrderSummary(String clientId);

}
