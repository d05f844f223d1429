/*
 * Declares three account calls, each returning its result wrapped in the k_2 type from
 * reactive.core.
 */
package api;

import app.feed.ReportLists;
import app.feed.ReportPage;
import reactive.core.k_2;

public interface AccountApi {
    k_2<ReportLists> getAccountList();

    k_2<ReportLists> getAccountTypes();

    k_2<ReportPage> getAccountDetail(String companyID);
}
