/*
 * Declares three calls returning me.k_2: a dropdown load, and detail and summary lookups by
 * request string.
 */
package app.remote;

import report.ReportDto;
import report.ReportItems;
import report.WaiverDto;

public interface SelveNexDataSource {
    me.k_2<ReportDto> selveNexDropDown();

    me.k_2<WaiverDto> getSelveNexDetail(String request);

    me.k_2<ReportItems> selveNexSummary(String request);
}
