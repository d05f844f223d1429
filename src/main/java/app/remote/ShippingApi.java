package app.remote;

import java.util.List;

import app.feed.NamedOption;
import app.response.AddressResponse;
import app.response.LookupData;
import app.response.ProductsResponse;
import app.response.ShipmentPage;
import app.response2.ApiResponse;
import shipment.model.ShipmentResponse;

/**
 * The international shipment calls of the server (international_shipments/*): the dropdown, a
 * request saved, a facility address, a page of the list, a shipment's detail and a client's
 * products.
 */
public interface ShippingApi {
    me.k_2<LookupData> getShippingRates();

    me.k_2<ApiResponse> cancelOrder(String request);

    me.k_2<AddressResponse> getOrderDetail(String facilityId);

    me.k_2<ShipmentPage> getShippingQuote(int page, List<NamedOption> statusList, List<NamedOption> categoryList, String search);

    me.k_2<ShipmentResponse> getInternationalShipmentDetail(String shipmentId);

    me.k_2<ProductsResponse> getProducts(String clientId);
}
