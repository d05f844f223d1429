/*
 * Declares three cash operations, and each one returns an me.k_2 typed by the report model it
 * yields.
 */
package app.remote;

import app.report.model.ReportDataPage;
import app.report.model.ReportFilter;
import app.report.model.ReportResponse;

public interface CashDataSource {
    me.k_2<ReportFilter> getCashHistory();
    me.k_2<ReportResponse> cashSummary(String id);
    me.k_2<ReportDataPage> cashMemo(String id);
}
