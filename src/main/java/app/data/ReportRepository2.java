/*
 * Serves summary data for SummaryApi by calling the IPT source's iptService and passing each
 * result to h with a SummaryMapper. The mapper's mode picks the conversion: 3 for the PriceCatalog
 * summary, 0 for the Lines filters, 2 for the NamedOption list and 1 for the Holder dropdown.
 */
package app.data;

import java.util.List;

import app.feed.Holder;
import app.feed.Lines;
import app.feed.NamedOption;
import app.feed.PriceCatalog;
import app.mapper.EmptyGsonRepository;
import app.provider.DeliveryTypeProvider;
import app.provider.IptSourceImpl;
import app.provider.UpdateCheckCallback;

import api.SummaryApi;

import reactive.core.k_2;

/**
 * Every call casts the remote to IptSourceImpl, and any other remote type throws
 * ClassCastException.
 */
public class ReportRepository2 implements SummaryApi {

    public final DeliveryTypeProvider dataSource;
    public final EmptyGsonRepository converter;

    public ReportRepository2(DeliveryTypeProvider dataSource, EmptyGsonRepository converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public k_2<PriceCatalog> getSummary(String str) {
            return ((IptSourceImpl) dataSource.getIptSource()).iptService.getSummaryIPT(str).h(new SummaryMapper(converter, 3));
    }

    @Override
    public k_2<Lines> getSummaryFilters() {
            return ((IptSourceImpl) dataSource.getIptSource()).iptService.getCountryList().h(new SummaryMapper(converter, 0));
    }

    @Override
    public k_2<List<NamedOption>> getSummaryList(int i) {
            // The states list first goes through UpdateCheckCallback.INSTANCE_COUNT. Mode 2 then
            // calls size() on whatever it receives, so a null at that point throws
            // NullPointerException.
            return ((IptSourceImpl) dataSource.getIptSource()).iptService.getStatesList(i).h(UpdateCheckCallback.INSTANCE_COUNT).h(new SummaryMapper(converter, 2));
    }

    @Override
    public k_2<Holder> getSummaryByYear(int i) {
        return ((IptSourceImpl) dataSource.getIptSource()).iptService.getDropDownList(i).h(new SummaryMapper(converter, 1));
    }
}
