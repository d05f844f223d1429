/*
 * Shipment data source: each method returns a we.b_2 around a task holding this repository.
 * ShipmentRequest receives the request string and a code: 0 for cancelOrder, 1 for getOrderDetail,
 * 2 for getInternationalShipmentDetail and 3 for getProducts. RequestTask serves getShippingRates,
 * and ShipmentSummaryRequest serves getShippingQuote.
 */
package app.remote;

import app.cache.RequestTask;
import app.feed.NamedOption;
import app.mapper.OrderMapper;
import app.response.AddressResponse;
import app.response.LookupData;
import app.response.ProductsResponse;
import app.response.ShipmentPage;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.util2.NetworkChecker;
import shipment.model.ShipmentResponse;

import org.json.JSONArray;

import java.util.List;

public class ShipmentRepository implements ShippingApi {
    public final OrderMapper parser;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    /**
     * Any null argument raises IllegalArgumentException, so all three fields are set on every
     * instance.
     */
    public ShipmentRepository(OrderMapper mapper, ApiClient retrofit,
                              NetworkChecker networkChecker) {
        if (mapper == null || retrofit == null || networkChecker == null) {
            throw new IllegalArgumentException(
                    "The constructor parameters cannot be null!!!");
        }

        this.parser = mapper;
        this.serviceFactory = retrofit;
        this.networkChecker = networkChecker;
    }

    @Override
    public me.k_2<LookupData> getShippingRates() {
        return new we.b_2<>(new RequestTask(this));
    }

    @Override
    public me.k_2<ApiResponse> cancelOrder(String s) {
        return new we.b_2<>(new ShipmentRequest(this, s, 0));
    }

    @Override
    public me.k_2<AddressResponse> getOrderDetail(String s) {
        return new we.b_2<>(new ShipmentRequest(this, s, 1));
    }

    @Override
    public me.k_2<ShipmentPage> getShippingQuote(int year, List<NamedOption> statusList, List<NamedOption> categoryList, String group) {
        // The arguments reach ShipmentSummaryRequest in a different order from the one this method
        // receives: statusList comes before year.
        return new we.b_2<>(new ShipmentSummaryRequest(this, statusList, year, categoryList, group));
    }

    /**
     * Collects getId() from each option in list order, so options with ids 3 and 7 become [3,7];
     * an empty list gives an empty array.
     */
    public final JSONArray toJsonArray(List<NamedOption> statusList) {
        JSONArray jsonArray = new JSONArray();
        for (NamedOption option : statusList) {
            jsonArray.put(option.getId());
        }
        return jsonArray;
    }

    @Override
    public me.k_2<ShipmentResponse> getInternationalShipmentDetail(String s) {
        return new we.b_2<>(new ShipmentRequest(this, s, 2));
    }

    @Override
    public me.k_2<ProductsResponse> getProducts(String s) {
        return new we.b_2<>(new ShipmentRequest(this, s, 3));
    }
}
