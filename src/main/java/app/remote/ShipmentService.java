/*
 * Declares shipment reads and writes, each returning a k_2 of its response type, and most take a
 * single string or nothing. calculateShipment alone takes several inputs: an int type, two
 * ShipmentItem lists and a string.
 */
package app.remote;

import app.response2.ApiResponse;
import app.model4.ProductListResponse;
import app.shipment.ShipmentCalculation;
import app.shipment.ShipmentOptions;
import shipment.model.ShipmentResponse;
import app.shipment.detail.InternationalShipmentDetail;
import app.response.ShipmentItem;
import java.util.List;
import reactive.core.k_2;

public interface ShipmentService {
  k_2<ShipmentOptions> getShipmentOptions();

  k_2<ApiResponse> updateShipment(String data);

  k_2<ShipmentResponse> getShipment(String id);

  k_2<ShipmentCalculation> calculateShipment(int type, List<ShipmentItem> items,
      List<ShipmentItem> extraItems, String data);

  k_2<InternationalShipmentDetail> getInternationalShipmentDetail(String id);

  k_2<ProductListResponse> getProducts(String id);
}
