package app.data;

import java.util.List;

import app.feed.Holder;
import app.feed.Lines;
import app.feed.NamedOption;
import app.feed.PriceCatalog;
import app.mapper.EmptyGsonRepository;
import app.provider.DropDownProvider;
import app.provider.OrderSummaryImpl;
import app.provider.UpdateCheckCallback;

import api.SummaryApi;

import reactive.core.k_2;

/**
 * Every call casts the remote to OrderSummaryImpl, and any other remote type throws
 * ClassCastException.
 */
public class ReportRepository2 implements SummaryApi {

    public final DropDownProvider dataSource;
    public final EmptyGsonRepository converter;

    public ReportRepository2(DropDownProvider dataSource, EmptyGsonRepository converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public k_2<PriceCatalog> getSummary(String str) {
            // Mode 3 has no case of its own in SummaryMapper and reaches the
            // summary-to-PriceCatalog conversion.
            return ((OrderSummaryImpl) dataSource.getRemote()).api.getSummaryIPT(str).h(new SummaryMapper(converter, 3));
    }

    @Override
    public k_2<Lines> getSummaryFilters() {
            return ((OrderSummaryImpl) dataSource.getRemote()).api.getSummaryFilters().h(new SummaryMapper(converter, 0));
    }

    @Override
    public k_2<List<NamedOption>> getSummaryList(int i) {
            // UpdateCheckCallback runs before mode 2, which needs a non-null List of OptionDto or
            // it throws.
            return ((OrderSummaryImpl) dataSource.getRemote()).api.getSummaryList(i).h(UpdateCheckCallback.INSTANCE).h(new SummaryMapper(converter, 2));
    }

    @Override
    public k_2<Holder> getSummaryByYear(int i) {
        return ((OrderSummaryImpl) dataSource.getRemote()).api.getSummaryByYear(i).h(new SummaryMapper(converter, 1));
    }
}
