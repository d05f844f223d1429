package app.shipment;

import app.response2.ApiResponse;

/** The reply of the shipment options call (ShipmentService.getShipmentOptions). */
public class ShipmentOptions extends ApiResponse {
}
