/*
 * Contract for one stored ReportFilter: presence check, reactive load and save.
 */
package app.cache;

import app.report.model.ReportFilter;
import reactive.core.Observable;

public interface CashCache {
    boolean isCached();

    Observable<ReportFilter> load();

    void save(ReportFilter reportFilter);
}
