/*
 * Implements WaiverDropDownLookup over a SelveNexDataSource and a SelveNexCache.
 */
package app.provider;

import app.cache.SelveNexCache;
import app.data.CallbackAdapter;
import app.remote.SelveNexDataSource;
import report.ReportDto;

public class WaiverDropDownSource implements WaiverDropDownLookup {
    public final SelveNexDataSource dataSource;
    public final SelveNexCache cache;

    public WaiverDropDownSource(SelveNexDataSource dataSource, SelveNexCache cache) {
        this.dataSource = dataSource;
        this.cache = cache;
    }

    /**
     * Each call asks dataSource.selveNexDropDown() again and chains the result through f with a
     * new CallbackAdapter over the shared cache.
     */
    @Override
    public me.k_2<ReportDto> getWaiverDropDown() {
        return dataSource.selveNexDropDown()
                .f(new CallbackAdapter(cache));
    }
}
