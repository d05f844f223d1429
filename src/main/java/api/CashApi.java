/*
 * Declares cash calls. Filters and types both yield Bundle2, the list is keyed by id and the
 * summary by client id.
 */
package api;

import java.util.List;

import app.feed.Bundle2;
import app.feed.CashItem;
import app.feed.Envelope;
import reactive.core.k_2;

public interface CashApi {
    k_2<Bundle2> getCashFilters();

    k_2<List<CashItem>> getCashList(String id);

    k_2<Envelope> cashSummary(String clientId);

    k_2<Bundle2> getCashTypes();
}
