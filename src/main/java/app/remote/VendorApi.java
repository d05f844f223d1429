/*
 * Declares the vendor lookups. All but vendorSearchItem return an me.k_2, while vendorSearchItem
 * returns its VendorSearchResult directly. getVendorDetails alone takes an id besides the vendor
 * string, and getVendors takes nothing.
 */
package app.remote;

import app.response.ProductsResponse;
import app.response2.ApiResponse;
import java.util.List;
import app.shipment.ShipmentRequestData;
import productdata.ContactListDto;
import productdata.OptionDto;
import productdata.ResponseDto;
import vendor.VendorSearchResult;

public interface VendorApi {

    me.k_2<ShipmentRequestData> getVendors();
    me.k_2<ResponseDto> getVendorProfile(String vendor);
    me.k_2<ApiResponse> getVendorStatus(String vendor);
    me.k_2<ProductsResponse> getProducts(String vendor);
    me.k_2<String> getRelationShipManager(String vendor);
    me.k_2<ContactListDto> getSummary(String vendor);
    me.k_2<List<OptionDto>> getVendorDetails(String id, String vendor);
    VendorSearchResult vendorSearchItem(String vendor);

}
