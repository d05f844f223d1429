package app.shipment.detail;

import app.response2.ApiResponse;

/** The reply of the international shipment detail call (ShipmentService.getInternationalShipmentDetail). */
public class InternationalShipmentDetail extends ApiResponse {
}
