package app.data;

import java.util.List;

import app.cache.ShipmentCacheSource;
import app.feed.BaseResponse;
import app.feed.ProductDetail;
import app.feed.LookupData;
import app.feed.Listing;
import app.feed.NamedOption;
import app.feed.ProductOptions;
import app.feed.ReportEnvelope;
import app.mapper.OrderMapper;
import app.provider.OrderSummaryProvider;
import app.provider.OrderSummaryRepo;

import api.ProductApi;

import reactive.core.k_2;

/**
 * Every call except the cached filter read casts the remote to OrderSummaryRepo, and another
 * remote type throws ClassCastException. Each method passes its own DetailMapper mode, which must
 * match the type its API call emits.
 */
public class ShipmentRepository implements ProductApi {

    public final OrderSummaryProvider dataSource;
    public final OrderMapper converter;

    public ShipmentRepository(OrderSummaryProvider dataSource, OrderMapper converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    /**
     * This method and getProductTypes both read lookup data but use different DetailMapper modes:
     * 3 here and 5 there.
     */
    @Override
    public k_2<LookupData> getProductFilters() {
        // Reads from the cache when it is usable, otherwise from the remote source
        return (dataSource.cache.isValid() ? new ShipmentCacheSource(dataSource.cache) : dataSource.getRemote()).getLookupData().h(new DetailMapper(converter, 3));
    }

    @Override
    public k_2<LookupData> getProductTypes() {
        // This always reads from the remote, passing the remote's own cache to CacheSaver before
        // mapping.
        OrderSummaryRepo repo = (OrderSummaryRepo) dataSource.getRemote();
        return repo.api.getLookupData().f(new CacheSaver(repo.cache)).h(new DetailMapper(converter, 5));
    }

    @Override
    public k_2<ReportEnvelope> getProductDetail(String requestEnvelope) {
        return ((OrderSummaryRepo) dataSource.getRemote()).api.getInternationalShipmentDetail(requestEnvelope).h(new DetailMapper(converter, 8));
    }

    @Override
    public k_2<BaseResponse> deleteProduct(String id) {
        return ((OrderSummaryRepo) dataSource.getRemote()).api.deleteProduct(id).h(new DetailMapper(converter, 6));
    }

    @Override
    public k_2<ProductOptions> getProductOptions(String str) {
        return ((OrderSummaryRepo) dataSource.getRemote()).api.getProductOptions(str).h(new DetailMapper(converter, 4));
    }

    @Override
    public k_2<Listing> calculateProductPrice(int i, List<NamedOption> first, List<NamedOption> second, String str) {
        return ((OrderSummaryRepo) dataSource.getRemote()).api.calculateProductPrice(i, first, second, str).h(new DetailMapper(converter, 2));
    }

    @Override
    public k_2<List<ProductDetail>> getProducts(String str) {
        return ((OrderSummaryRepo) dataSource.getRemote()).api.getProducts(str).h(new DetailMapper(converter, 7));
    }
}
