/*
 * Contract for one stored ReportDto: presence check, reactive load and save.
 */
package app.cache;

import reactive.core.Observable;
import report.ReportDto;

public interface SelveNexCache {
    boolean isCached();

    Observable<ReportDto> load();

    void save(ReportDto reportDto);
}
