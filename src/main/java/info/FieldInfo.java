package info;

import app.cache.SelveNexCache;
import app.provider.WaiverDropDownLookup;
import reactive.core.Observable;
import report.ReportDto;

/**
 * The cached COLA waiver filter options, read back from SelveNexCache.
 */
public class FieldInfo implements WaiverDropDownLookup {
    public final SelveNexCache cache;

    public FieldInfo(SelveNexCache cache) {
        this.cache = cache;
    }

    @Override
    public Observable<ReportDto> getWaiverDropDown() {
        return cache.load();
    }
}
