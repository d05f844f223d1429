/*
 * Adapts the purchase order remote source to PurchaseOrderApi. Filter options are read cache
 * first: a cached copy is loaded, or else purchaseOrderFilter fetches them and passes the reply
 * through a CallbackAdapter built on the cache. Both paths map through the same toProductPage. The
 * four option lists are fetched synchronously and converted by toProducts, while the summary
 * arrives as a k_2 mapped into a Page.
 */
package app.data;

import java.util.List;

import api.PurchaseOrderApi;
import app.cache.PurchaseOrderCache;
import app.feed.NamedOption;
import app.feed.Page;
import app.feed.Settings2;
import app.mapper.ProductPageMapper;
import app.remote.PurchaseOrderDataSource;
import data.order.ToolConfig;
import reactive.core.k_2;

/**
 * Implements PurchaseOrderApi over the purchase order remote source: the filter options (kept in
 * the cache, which a cached read serves), the summary page and the four product searches, mapped
 * by the ProductPageMapper.
 */
public class PurchaseOrderServiceAdapter implements PurchaseOrderApi {

    public final PurchaseOrderDataSource api;
    public final PurchaseOrderCache cache;
    public final ProductPageMapper mapper;

    public PurchaseOrderServiceAdapter(PurchaseOrderDataSource api, PurchaseOrderCache cache, ProductPageMapper mapper) {
        this.api = api;
        this.cache = cache;
        this.mapper = mapper;
    }

    @Override
    public k_2<Settings2> getPurchaseOrderFilterList() {
        // When isCached() is true, the remote source is not called here at all. Calling
        // purchaseOrderFilter directly always goes to the remote source.
        return cache.isCached() ? cache.load().map(mapper::toProductPage) : purchaseOrderFilter();
    }

    @Override
    public List<NamedOption> getPurchaseOrderItems(String clientId) {
        return mapper.toProducts(api.fetchBrandItem(clientId));
    }

    @Override
    public List<NamedOption> getPurchaseOrderHistory(String clientId) {
        return mapper.toProducts(api.fetchInventoryProductItem(clientId));
    }

    @Override
    public List<NamedOption> getPurchaseOrderDocuments(String clientId) {
        return mapper.toProducts(api.fetchSubBrandProductItem(clientId));
    }

    @Override
    public List<NamedOption> getPurchaseOrderLines(String clientId) {
        return mapper.toProducts(api.fetchSubBrandItem(clientId));
    }

    @Override
    public k_2<Settings2> purchaseOrderFilter() {
        // The CallbackAdapter step comes before map, so it handles the raw ToolConfig reply rather
        // than the mapped Settings2.
        k_2<ToolConfig> saved = api.purchaseOrderFilter().f(new CallbackAdapter(cache));
        return saved.map(mapper::toProductPage);
    }

    @Override
    public k_2<Page> purchaseOrderSummary(String clientId) {
        return api.purchaseOrderSummary(clientId).map(response -> {
            Page page = new Page();
            // The mapper receives the new Page before its size, count, error flag and message are
            // set. Those fields are copied from the reply afterwards.
            page.setData(mapper.toNestedItems(response.getData(), page));
            page.setPageSize(response.getPageSize());
            page.setTotalCount(response.getTotalCount());
            page.setHasError(response.getHasError());
            page.setMessage(response.getMessage());
            return page;
        });
    }
}
