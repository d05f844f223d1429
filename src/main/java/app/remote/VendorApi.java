package app.remote;

import app.response.ProductsResponse;
import app.response2.ApiResponse;
import java.util.List;
import vendor.ItemDto;
import vendor.ResponseDto;
import vendor.VendorDetail;
import vendor.VendorListResponse;
import vendor.VendorSearchItem;

public interface VendorApi {

    /**
     * The only call here that takes no argument.
     */
    me.k_2<VendorListResponse> getVendors();
    me.k_2<ItemDto> getVendorProfile(String vendor);
    me.k_2<ApiResponse> getVendorStatus(String vendor);
    me.k_2<ProductsResponse> getProducts(String vendor);
    me.k_2<String> getRelationShipManager(String vendor);
    me.k_2<ResponseDto> getSummary(String vendor);
    me.k_2<List<VendorDetail>> getVendorDetails(String id, String vendor);
    /**
     * The only member that returns its value directly instead of wrapped in me.k_2.
     */
    VendorSearchItem vendorSearchItem(String vendor);

}
