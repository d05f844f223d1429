/*
 * Gson model of one shipment row with getters only. Dates and status arrive as raw strings and are
 * not parsed here, so format and null handling fall to callers. shipmentId is stored next to id as
 * a separate value.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class ShipmentItem {

    @SerializedName("id")
    private String id;
    @SerializedName("shipment_id")
    private String shipmentId;
    @SerializedName("status")
    private String status;
    @SerializedName("arrival_date")
    private String arrivalDate;
    @SerializedName("departure_date")
    private String departureDate;
    @SerializedName("destination")
    private String destination;

    public String getDestination() {
        return destination;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getId() {
        return id;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getStatus() {
        return status;
    }

}
