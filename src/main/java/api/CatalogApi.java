/*
 * Declares catalog calls, each wrapped in k_2. Most take a single string id; two take no
 * arguments.
 */
package api;

import app.feed.AuditSettings;
import app.feed.CategoryGroups;
import app.feed.CustomerDetails;
import app.feed.CustomerStatus;
import app.feed.OrderHistory;
import app.feed.SalesDataResponse;
import app.feed.SingleResponse;
import reactive.core.k_2;
import app.usecase.SaveFileUseCase;

public interface CatalogApi {
    /**
     * Keyed by client id and yields a CustomerStatus.
     */
    k_2<CustomerStatus> getCatalogItem(String clientId);

    k_2<CategoryGroups> getCatalogList();

    k_2<CustomerDetails> getCatalogOptions(String id);

    k_2<AuditSettings> getCatalogFilters();

    k_2<SingleResponse> getCatalogSchedule(String id);

    /**
     * The only call here with a structured argument: the nested SaveFileParams type of
     * SaveFileUseCase. It yields a SalesDataResponse.
     */
    k_2<SalesDataResponse> submitCatalogRequest(SaveFileUseCase.SaveFileParams params);

    k_2<OrderHistory> getSummary(String id);
}
