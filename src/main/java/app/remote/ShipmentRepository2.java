/*
 * Implements VendorApi by handing each call to a task: getVendors to RequestTask, getVendorDetails
 * to SurveyRequest, and five calls to DomesticApiTask with a type code that selects the request.
 * The four collaborators are public so those tasks can read them, and the constructor refuses
 * nulls. vendorSearchItem is the one method that runs its request directly and returns a value.
 */
package app.remote;

import app.mapper.OrderMapper;
import app.mapper.ProductDetailMapper;
import app.cache.RequestTask;
import app.response.ProductsResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import com.talbelix.data.net.retrofit.ApiService;
import app.shipment.ShipmentRequestData;
import productdata.ContactListDto;
import productdata.OptionDto;
import productdata.ResponseDto;
import vendor.VendorSearchResult;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class ShipmentRepository2 implements VendorApi {

    /**
     * Its Gson parses the summary, vendor status, vendor profile and vendor search replies, and
     * its parseError reads every error body in DomesticApiTask.
     */
    public final ProductDetailMapper summaryMapper;
    /**
     * DomesticApiTask reads it only for the products reply.
     */
    public final OrderMapper productMapper;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public ShipmentRepository2(ProductDetailMapper summaryMapper,
                                 OrderMapper productMapper,
                                 ApiClient serviceFactory,
                                 NetworkChecker networkChecker) {

        if (summaryMapper == null || productMapper == null || serviceFactory == null || networkChecker == null) {
            throw new IllegalArgumentException("The constructor parameters " +
                    "cannot be null!!!");
        }
        this.summaryMapper = summaryMapper;
        this.productMapper = productMapper;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<ShipmentRequestData> getVendors() {
        return new we.b_2<>(new RequestTask(this));
    }

    /**
     * The codes used below must match the switch in DomesticApiTask.b: 3 profile, 2 status, 4
     * products, 1 relationship manager, 0 summary.
     */
    @Override
    public me.k_2<ResponseDto> getVendorProfile(String queryParams) {
        return new we.b_2<>(new DomesticApiTask(this, queryParams, 3));
    }

    @Override
    public me.k_2<ApiResponse> getVendorStatus(String queryParams) {
        return new we.b_2<>(new DomesticApiTask(this, queryParams, 2));
    }

    @Override
    public me.k_2<ProductsResponse> getProducts(String queryParams) {
        return new we.b_2<>(new DomesticApiTask(this, queryParams, 4));
    }

    @Override
    public me.k_2<String> getRelationShipManager(String accountManagerId) {
        return new we.b_2<>(new DomesticApiTask(this, accountManagerId, 1));
    }

    @Override
    public me.k_2<ContactListDto> getSummary(String queryParams) {
        return new we.b_2<>(new DomesticApiTask(this, queryParams, 0));
    }

    @Override
    public me.k_2<List<OptionDto>> getVendorDetails(String queryParams, String language) {
        return new we.b_2<>(new SurveyRequest(this, queryParams, language));
    }

    /**
     * Runs synchronously on the caller's thread and returns null when offline, when the response
     * is unsuccessful, or after an IOException, which is only printed; a body Gson cannot parse
     * throws JsonSyntaxException to the caller.
     */
    @Override
    public VendorSearchResult vendorSearchItem(String line) {
        try {
            if (networkChecker.isNetworkAvailable()) {
                Response<String> responseDto =
                        serviceFactory.createService
                                (ApiService.class)
                                .vendorSearchItem(line).execute();

                if (responseDto.isSuccessful()) {
                    return summaryMapper.gson.fromJson(responseDto.body(), VendorSearchResult.class);
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
