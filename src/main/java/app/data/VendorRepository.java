/*
 * Serves vendor data for VendorApi through CreateWaiverProvider. Most responses are mapped through
 * ResponseMapper or DetailMapper, with a kind that selects the conversion. getVendorFilters reads
 * the provider's cache when it holds data and the customer list lookup otherwise, while
 * getVendorTypes always uses the lookup. The remaining methods call the provider's vendorApi.
 * getVendorProducts returns a plain list without a reactive wrapper, and getRelationShipManager
 * applies no mapping.
 */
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
import reactive.core.Observable;
import vendor.VendorSearchResult;

import java.util.List;

public class VendorRepository implements VendorApi {
    public final CreateWaiverProvider vendorSource;
    /**
     * Used by the ResponseMapper instances and directly by getVendorProducts.
     */
    public final ProductDetailMapper vendorMapper;
    /**
     * Used only by the DetailMapper instances for the status and product calls.
     */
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
        return (vendorSource.cache.isCached() ? vendorSource.cache.load() : vendorSource.getCustomerListLookup().getCustomerList())
                .map(new ResponseMapper(vendorMapper, 1));
    }

    @Override
    public reactive.core.k_2<ShipmentRequest> getVendorTypes() {
        // Same source as the uncached branch of getVendorFilters, but mapped with kind 2 and never
        // read from the cache.
        return vendorSource.getCustomerListLookup().getCustomerList()
                .map(new ResponseMapper(vendorMapper, 2));
    }

    @Override
    public reactive.core.k_2<InvoiceDocument> getVendorDetail(String detailId) {
        return vendorSource.vendorApi
                .getVendorProfile(detailId)
                .map(new ResponseMapper(vendorMapper, 3));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteVendor(String login) {
        // The getVendorStatus response goes through DetailMapper kind 0.
        return vendorSource.vendorApi
                .getVendorStatus(login)
                .map(new DetailMapper(productMapper, 0));
    }

    @Override
    public reactive.core.k_2<List<ItemOption>> getVendorDetails(String detailId, String entityId) {
        return vendorSource.vendorApi
                .getVendorDetails(detailId, entityId)
                .map(new ResponseMapper(vendorMapper, 4));
    }

    @Override
    public List<NamedOption> getVendorProducts(String vendingId) {
        // Runs the search within this call and returns a plain list; searchItem.getData() goes
        // straight to mapItemSummaries.
        VendorSearchResult searchItem = vendorSource.vendorApi
                .vendorSearchItem(vendingId);

        return vendorMapper.mapItemSummaries(searchItem.getData());
    }

    @Override
    public reactive.core.k_2<List<ProductDetail>> getProducts(String entityId) {
        return vendorSource.vendorApi
                .getProducts(entityId)
                .map(new DetailMapper(productMapper, 1));
    }

    @Override
    public reactive.core.k_2<String> getRelationShipManager(String email) {
        // Wraps the call's rx() value in a new k_2 with no mapping step.
        return new reactive.core.k_2<>(vendorSource.vendorApi
                .getRelationShipManager(email).rx());
    }

    @Override
    public reactive.core.k_2<ListPage> getSummary(String detailId) {
        // ResponseMapper kind 0 turns the summary response into a ListPage.
        return vendorSource.vendorApi
                .getSummary(detailId)
                .map(new ResponseMapper(vendorMapper, 0));
    }
}
