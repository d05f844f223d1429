/*
 * Implements SelveNexApi over a WaiverProvider, resolving the remote WaiverDropDownSource per call
 * and handing its dataSource replies to a SelveNexResponseMapper whose kind picks the conversion.
 * getSelveNexTypes reads through a FieldInfo wrapper when the provider's cache holder reports
 * cached data.
 */
package app.data;

import api.SelveNexApi;
import app.feed.ItemPage;
import app.feed.Lookups;
import app.feed.WaiverResponse;
import app.mapper.ReportMapper;
import app.provider.WaiverDropDownSource;
import app.provider.WaiverProvider;
import info.FieldInfo;

public class SelveNexServiceAdapter implements SelveNexApi {

    public final WaiverProvider provider;
    public final ReportMapper mapper;

    public SelveNexServiceAdapter(WaiverProvider provider, ReportMapper mapper) {

        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public me.k_2<Lookups> getSelveNexFilters() {
        // One resolved source provides both the request and the cache handed to CallbackAdapter.
        // The cast fails with ClassCastException if remote() returns another type.
        WaiverDropDownSource resolved = (WaiverDropDownSource) provider.remote();
        return resolved.dataSource
                .selveNexDropDown()
                .f(new CallbackAdapter(resolved.cache))
                .h(new SelveNexResponseMapper(mapper, 2));
    }

    @Override
    public me.k_2<Lookups> getSelveNexTypes() {
        // Use the cached source when it is available, otherwise the remote one
        return (provider.cacheHolder.isCached()
                ? new FieldInfo(provider.cacheHolder)
                : provider.remote())
                .loadTypes()
                .h(new SelveNexResponseMapper(mapper, 1));
    }

    @Override
    public me.k_2<WaiverResponse> selveNexDetail(String referenceNo) {
        // Kind 3 has no case in SelveNexResponseMapper, so it reaches the waiver-detail default
        // branch.
        return ((WaiverDropDownSource) provider.remote()).dataSource
                .getSelveNexDetail(referenceNo)
                .h(new SelveNexResponseMapper(mapper, 3));
    }

    @Override
    public me.k_2<ItemPage> selveNexSummary(String _numberParam) {
        // Kind 0 builds an ItemPage whose records follow the summary items one for one.
        return ((WaiverDropDownSource) provider.remote()).dataSource
                .selveNexSummary(_numberParam)
                .h(new SelveNexResponseMapper(mapper, 0));
    }
}
