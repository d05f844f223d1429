/*
 * Serves report data for ProfileApi. Each method picks a data store from ReportSource, calls one
 * endpoint and maps the result through ReportMapper, using a kind that matches the response type.
 * Only getPreferenceGroups may read the cache. The other methods build a cloud store on each call
 * and cast it to ReportCloudStore to reach its REST API.
 */
package app.data;

import api.ProfileApi;
import app.feed.AccountBalanceReport;
import app.feed.BaseResponse;
import app.feed.PreferenceGroups;
import app.mapper.GroupStatsMapper;
import app.provider.ReportCloudStore;
import app.provider.ReportSource;
import reactive.core.k_2;
import store.CachedDataStore;

public class ReportRepository implements ProfileApi {
    public final ReportSource reportSource;
    public final GroupStatsMapper reportMapper;

    public ReportRepository(ReportSource factory, GroupStatsMapper presentation) {
        reportSource = factory;
        reportMapper = presentation;
    }

    @Override
    public reactive.core.k_2<PreferenceGroups> getPreferenceGroups() {
        ReportSource reportSource = this.reportSource;
        // Read from the cache while it holds data, otherwise from the cloud store
        return (reportSource.cache.isCached() ? new CachedDataStore(reportSource.cache) : reportSource.createCloudStore())
                .getPreferenceGroups()
                .map(new ReportMapper(reportMapper, 0));
    }

    @Override
    public k_2<PreferenceGroups> getCachedPreferenceGroups() {
        // The cast fails with ClassCastException if createCloudStore returns another store type.
        // Unlike getPreferenceGroups, this always goes to the REST API, with a CacheWriter over
        // the store's cache placed in the chain before the kind 1 mapping.
        ReportCloudStore cloudStore = (ReportCloudStore) reportSource.createCloudStore();
        return cloudStore.restApi
                .getFilters()
                .f(new CacheWriter(cloudStore.cache))
                .map(new ReportMapper(reportMapper, 1));
    }

    @Override
    public reactive.core.k_2<AccountBalanceReport> getAccountBalance(String type) {
        // Kind 4 selects the AccountBalanceReport branch of ReportMapper.
        return ((ReportCloudStore) reportSource.createCloudStore()).restApi
                .getInvoiceSummary(type)
                .map(new ReportMapper(reportMapper, 4));
    }

    @Override
    public k_2<BaseResponse> getReportPage(String state, int query) {
        // Calls updateDelinquency and maps with kind 3, which hands the ApiResponse to mapError.
        return ((ReportCloudStore) reportSource.createCloudStore()).restApi
                .updateDelinquency(state, query)
                .map(new ReportMapper(reportMapper, 3));
    }

    @Override
    public k_2<BaseResponse> getReportDetail(String type, int itemId) {
        // Calls confirmPayment; kind 2 also routes through mapError.
        return ((ReportCloudStore) reportSource.createCloudStore()).restApi
                .confirmPayment(type, itemId)
                .map(new ReportMapper(reportMapper, 2));
    }

}
