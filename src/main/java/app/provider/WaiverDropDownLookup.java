package app.provider;

import reactive.core.Observable;
import report.ReportDto;

/**
 * Where the COLA waiver filter options come from: the file cache (info.FieldInfo over
 * SelveNexCache) or the server (WaiverDropDownSource, which refills that cache).
 */
public interface WaiverDropDownLookup {
    Observable<ReportDto> getWaiverDropDown();

    default Observable<ReportDto> loadTypes() {
        return getWaiverDropDown();
    }
}
