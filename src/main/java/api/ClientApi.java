/*
 * Declares client lookups by string id. isClientActive yields a Boolean in k_2 instead of a
 * response object.
 */
package api;

import app.feed.CatalogSections;
import app.feed.OrderSummary;
import reactive.core.k_2;

public interface ClientApi {
    k_2<OrderSummary> getClientDetail(String id);

    k_2<Boolean> isClientActive(String id);

    k_2<CatalogSections> getClientSummary(String id);
}
