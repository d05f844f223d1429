package app.shipment;

import app.response2.ApiResponse;

/** The reply of the shipment calculation call (ShipmentService.calculateShipment). */
public class ShipmentCalculation extends ApiResponse {
}
