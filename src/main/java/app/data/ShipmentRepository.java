/*
 * Backs ProductApi with an OrderSummaryProvider. Lookup data comes from the provider's cache or
 * from its order summary source, and the detail, cancel, order, quote and product calls go to
 * lookupDataApi. Every result is passed to h together with a DetailMapper built from the shared
 * OrderMapper and a mode number, and the mode alone decides which conversion a call gets.
 */
package app.data;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.ProductDetail;
import app.feed.LookupData;
import app.feed.Listing;
import app.feed.NamedOption;
import app.feed.AddressDetails;
import app.feed.ReportEnvelope;
import app.mapper.OrderMapper;
import app.provider.OrderSummaryProvider;

import api.ProductApi;

import reactive.core.k_2;

public class ShipmentRepository implements ProductApi {

    public final OrderSummaryProvider dataSource;
    public final OrderMapper converter;

    public ShipmentRepository(OrderSummaryProvider dataSource, OrderMapper converter) {
        this.dataSource = dataSource;
        this.converter = converter;
    }

    @Override
    public k_2<LookupData> getProductFilters() {
        // Reads from the cache when it is usable, otherwise from the remote source
        return (dataSource.cache.isCached() ? dataSource.cache.load() : dataSource.getOrderSummarySource().getLookupData()).h(new DetailMapper(converter, 3));
    }

    @Override
    public k_2<LookupData> getProductTypes() {
        // Unlike getProductFilters, this never consults the cache and always queries the order
        // summary source. It also applies mode 5 instead of 3 to the same kind of lookup data.
        return dataSource.getOrderSummarySource().getLookupData().h(new DetailMapper(converter, 5));
    }

    @Override
    public k_2<ReportEnvelope> getProductDetail(String requestEnvelope) {
        return dataSource.lookupDataApi.getInternationalShipmentDetail(requestEnvelope).h(new DetailMapper(converter, 8));
    }

    @Override
    public k_2<BaseResponse> deleteProduct(String id) {
        return dataSource.lookupDataApi.cancelOrder(id).h(new DetailMapper(converter, 6));
    }

    @Override
    public k_2<AddressDetails> getProductOptions(String str) {
        return dataSource.lookupDataApi.getOrderDetail(str).h(new DetailMapper(converter, 4));
    }

    @Override
    public k_2<Listing> calculateProductPrice(int i, List<NamedOption> first, List<NamedOption> second, String str) {
        // Both option lists, the integer and the string are forwarded unchanged to
        // getShippingQuote, with no checks here.
        return dataSource.lookupDataApi.getShippingQuote(i, first, second, str).h(new DetailMapper(converter, 2));
    }

    @Override
    public k_2<List<ProductDetail>> getProducts(String str) {
        return dataSource.lookupDataApi.getProducts(str).h(new DetailMapper(converter, 7));
    }
}
