/*
 * Declares report calls. Filters and types both yield ExtendedPreferenceGroups, and the detail
 * read, keyed by client id, yields a SalesInvoiceSummary.
 */
package api;

import app.feed.ExtendedPreferenceGroups;
import app.feed.SalesInvoiceSummary;
import reactive.core.k_2;

public interface ReportApi {
    k_2<ExtendedPreferenceGroups> getReportFilters();

    k_2<ExtendedPreferenceGroups> getReportTypes();

    k_2<SalesInvoiceSummary> getReportDetail(String clientId);
}
