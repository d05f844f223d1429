/*
 * Implements RetailOrderApi over a RetailOrderProvider, resolving the remote RetailOrderHolder on
 * each call and handing its api replies to a PayoutMapper chosen by kind number.
 * getRetailOrderStatus reads from a RetailOrderCacheSource when the provider's cache holder
 * reports cached data. getRetailOrderItems is the one method that returns a plain list instead of
 * a me.k_2 value.
 */
package app.data;

import java.util.List;

import api.RetailOrderApi;
import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.feed.Options;
import app.feed.PagedResponse;
import app.feed.TextValue;
import app.mapper.TestMapper;
import app.model.DataResponse;
import app.provider.RetailOrderCacheSource;
import app.provider.RetailOrderHolder;
import app.provider.RetailOrderProvider;

public class OrderServiceAdapter implements RetailOrderApi {

    public final RetailOrderProvider provider;
    public final TestMapper mapper;

    public OrderServiceAdapter(RetailOrderProvider provider, TestMapper mapper) {

        this.provider = provider;
        this.mapper = mapper;
    }

    @Override
    public me.k_2<Options> getRetailOrderDetail(String customerId) {
        // Resolved once, so that the api used for the request and the cache given to
        // CallbackAdapter come from the same holder.
        RetailOrderHolder resolved = (RetailOrderHolder) provider.remote();
        return resolved.api
                .getOrders(customerId)
                .f(new CallbackAdapter(resolved.cache))
                .h(new PayoutMapper(mapper, 2));
    }

    @Override
    public me.k_2<Options> getRetailOrderStatus(String customerId) {
        // Use the cached source when it is available, otherwise the remote one
        return (provider.cacheHolder.isCached()
                ? new RetailOrderCacheSource(provider.cacheHolder)
                : provider.remote())
                .loadStatus(customerId)
                .h(new PayoutMapper(mapper, 3));
    }

    @Override
    public me.k_2<BaseResponse> cancelRetailOrder(String customerId) {
        return ((RetailOrderHolder) provider.remote()).api
                .cancelOrder(customerId)
                .h(new PayoutMapper(mapper, 5));
    }

    @Override
    public me.k_2<BaseResponse> createRetailOrder(String customerId) {
        return ((RetailOrderHolder) provider.remote()).api
                .createRetailOrder(customerId)
                .h(new PayoutMapper(mapper, 1));
    }

    @Override
    public List<NamedOption> getRetailOrderItems(String itemValue) {
        // Runs the lookup within this call and hands the reply's data to TestMapper.mapOptions,
        // whose list is returned as-is.
        DataResponse dropDownValue = ((RetailOrderHolder) provider.remote()).api.getOrder(itemValue);
        return mapper.mapOptions(dropDownValue.getData());
    }

    @Override
    public me.k_2<List<TextValue>> getProductsByClient(String internalUserId) {
        // Kinds 0 to 5 are each used by exactly one method in this adapter.
        return ((RetailOrderHolder) provider.remote()).api
                .getProductsByClient(internalUserId)
                .h(new PayoutMapper(mapper, 0));
    }

    @Override
    public me.k_2<PagedResponse> orderStatusSummary(String customerId) {
        return ((RetailOrderHolder) provider.remote()).api
                .orderStatusSummary(customerId)
                .h(new PayoutMapper(mapper, 4));
    }
}
