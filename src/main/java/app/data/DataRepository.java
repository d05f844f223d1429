/*
 * Serves the three summary queries of SummaryDataApi from the service and cache held in one
 * SummaryDataSource, and pairs each result with a ReportMapper2 over the shared ShipmentMapper.
 * The filters query picks a cache-backed or remote loader depending on whether the cache reports
 * cached data. The types query fetches the list from the service and passes a SummaryCacheWriter
 * over that same cache into the chain. The single-summary query goes straight to the service with
 * the requested type.
 */
package app.data;

import api.SummaryDataApi;
import app.cache.InventoryByLocationGroupCache;
import app.feed.Filters;
import app.feed.Stock;
import app.local.CachedSummarySource;
import app.mapper.ShipmentMapper;
import app.provider.SummaryDataSource;
import app.provider.RemoteSummarySource;
import app.remote.SummaryService;

import java.util.Objects;

/**
 * Summary data built from SummaryDataSource and mapped through ReportMapper2. The mapper type
 * differs per method: 0, 1 or 2.
 */
public class DataRepository implements SummaryDataApi {
    public final SummaryDataSource source;
    public final ShipmentMapper mapper;

    public DataRepository(final SummaryDataSource source, final ShipmentMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public me.k_2<Filters> getSummaryFilters2() {
        SummaryDataSource source = this.source;
        // Both branches use the same cache instance; the remote loader also receives it alongside
        // the service.
        me.k_2 summaries = (source.cache.isCached() ? new CachedSummarySource(source.cache) : new RemoteSummarySource(source.service, source.cache)).load();
        ShipmentMapper mapper = this.mapper;
        // A repository built with a null mapper fails here with NullPointerException on each call,
        // before any ReportMapper2 is created.
        Objects.requireNonNull(mapper);
        return summaries.h(new ReportMapper2(mapper, 0));
    }

    @Override
    public me.k_2<Filters> getSummaryTypes() {
        SummaryDataSource source = this.source;
        SummaryService service = source.service;
        InventoryByLocationGroupCache cache = source.cache;
        me.k_2 summaries = service.getSummaryList();
        Objects.requireNonNull(cache);
        me.k_2 cached = summaries.f(new SummaryCacheWriter(cache));
        ShipmentMapper mapper = this.mapper;
        Objects.requireNonNull(mapper);
        ReportMapper2 reportMapper = new ReportMapper2(mapper, 1);
        return new we.g_2<>(cached, reportMapper);
    }

    @Override
    public me.k_2<Stock> getSummary(final String type) {
        me.k_2 summary = this.source.service.getSummary(type);
        ShipmentMapper mapper = this.mapper;
        Objects.requireNonNull(mapper);
        ReportMapper2 reportMapper = new ReportMapper2(mapper, 2);
        Objects.requireNonNull(summary);
        return new we.g_2<>(summary, reportMapper);
    }
}
