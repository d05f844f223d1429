/*
 * Declares vendor calls wrapped in k_2, except getVendorProducts, which returns its List of
 * NamedOption directly.
 */
package api;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.InvoiceDocument;
import app.feed.ItemOption;
import app.feed.ListPage;
import app.feed.NamedOption;
import app.feed.ProductDetail;
import app.feed.ShipmentRequest;
import reactive.core.k_2;

public interface VendorApi {
    k_2<ShipmentRequest> getVendorFilters();

    k_2<ShipmentRequest> getVendorTypes();

    k_2<InvoiceDocument> getVendorDetail(String companyId);

    k_2<BaseResponse> deleteVendor(String vendorId);

    /**
     * Returns its list directly rather than in k_2, so the value is produced when the method
     * returns.
     */
    List<NamedOption> getVendorProducts(String id);

    k_2<List<ProductDetail>> getProducts(String id);


    /**
     * Yields a plain String in k_2 rather than a response object.
     */
    k_2<String> getRelationShipManager(String id);

    k_2<ListPage> getSummary(String vendorId);

    /**
     * Takes vendor id then client id, both strings, so the compiler cannot catch a swap.
     */
    k_2<List<ItemOption>> getVendorDetails(String vendorId, String clientId);




}
