/*
 * Declares the summary list call and a per-status summary call that returns PagedResponse.
 */
package app.remote;

import app.model.filter.FilterOptions;
import app.model.filter.PagedResponse;

public interface SummaryService {
    me.k_2<FilterOptions> getSummaryList();

    me.k_2<PagedResponse> getSummary(String statusId);
}
