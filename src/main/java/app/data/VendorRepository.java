package app.data;

import api.VendorApi;
import app.feed.BaseResponse;
import app.feed.InvoiceDocument;
import app.feed.ItemOption;
import app.feed.ListPage;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.ShipmentRequest;
import app.mapper.OrderMapper;
import app.mapper.ProductDetailMapper;
import app.provider.CreateWaiverProvider;
import app.provider.VendorCloudStore;
import reactive.core.Observable;
import store.CachedDataStore;
import vendor.VendorSearchResult;

import java.util.List;

/**
 * Each method pairs a REST call with a mapper and a kind that must match the response type. Vendor
 * responses use VendorResponseMapper and product responses use ProductResponseMapper.
 */
public class VendorRepository implements VendorApi {
    public final CreateWaiverProvider vendorSource;
    public final ProductDetailMapper vendorMapper;
    public final OrderMapper productMapper;

    public VendorRepository(CreateWaiverProvider vendorSource,
                            ProductDetailMapper mapper,
                            OrderMapper productMapper) {
        this.vendorSource = vendorSource;
        this.vendorMapper = mapper;
        this.productMapper = productMapper;
    }

    @Override
    public reactive.core.k_2<ShipmentRequest> getVendorFilters() {
        CreateWaiverProvider vendorSource = this.vendorSource;
        // Read from the cache while it holds data, otherwise from the cloud store
        return (vendorSource.cache.isCached() ? new CachedDataStore(vendorSource.cache) : vendorSource.createCloudStore())
                .getVendorTypes()
                .map(new VendorResponseMapper(vendorMapper, 1));
    }

    @Override
    public reactive.core.k_2<ShipmentRequest> getVendorTypes() {
        // This call always goes to the network. Each raw response passes through CacheWriter for
        // the cloud store's cache before mapping, which is what later lets getVendorFilters read
        // from the cache.
        VendorCloudStore cloudStore = (VendorCloudStore) vendorSource.createCloudStore();
        return cloudStore.restApi
                .getVendorTypes()
                .doOnNext(new CacheWriter(cloudStore.cache))
                .map(new VendorResponseMapper(vendorMapper, 2));
    }

    @Override
    public reactive.core.k_2<InvoiceDocument> getVendorDetail(String detailId) {
        // Each call creates a new cloud store. The cast requires the provider to return a
        // VendorCloudStore, otherwise it throws ClassCastException.
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .getVendorDetail(detailId)
                .map(new VendorResponseMapper(vendorMapper, 3));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteVendor(String login) {
        // Deletion results go through the product mapper with kind 0, not the vendor mapper.
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .deleteVendor(login)
                .map(new ProductResponseMapper(productMapper, 0));
    }

    @Override
    public reactive.core.k_2<List<ItemOption>> getVendorDetails(String detailId, String entityId) {
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .getVendorDetails(detailId, entityId)
                .map(new VendorResponseMapper(vendorMapper, 4));
    }

    @Override
    public List<NamedOption> getVendorProducts(String vendingId) {
        // This call is synchronous: the result is returned directly on the caller's thread. A null
        // result throws on getData().
        VendorSearchResult searchItem = ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .vendorSearchItem(vendingId);

        return vendorMapper.mapSearchItems(searchItem.getData());
    }

    @Override
    public reactive.core.k_2<List<ProductDetail>> getProducts(String entityId) {
        // Product lists are mapped by the product mapper with kind 1.
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .getProducts(entityId)
                .map(new ProductResponseMapper(productMapper, 1));
    }

    @Override
    public reactive.core.k_2<String> getRelationShipManager(String email) {
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .getRelationShipManager(null);
    }

    @Override
    public reactive.core.k_2<ListPage> getSummary(String detailId) {
        return ((VendorCloudStore) vendorSource.createCloudStore()).restApi
                .getSummary(detailId)
                .map(new VendorResponseMapper(vendorMapper, 0));
    }
}
