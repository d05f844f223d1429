/*
 * Gson model of one shipment row. Each field is filled from the JSON key named in its
 * SerializedName. All six values, the two dates included, stay raw strings, and the class offers
 * only getters, so any parsing or formatting happens wherever a row is shown.
 */
package productdata;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the domestic shipment list.
 */
public class ContactDto {
    @SerializedName("id")
    private String id;
    @SerializedName("shipment_number")
    private String shipmentNumber;
    @SerializedName("status")
    private String status;
    @SerializedName("destination")
    private String destination;
    /**
     * A key missing from the JSON leaves its field null, so callers must handle null here and in
     * every other getter.
     */
    @SerializedName("estimated_pickup_date")
    private String estimatedPickupDate;
    @SerializedName("estimated_arrival_date")
    private String estimatedArrivalDate;

    public String getId() {
        return id;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getDestination() {
        return destination;
    }

    public String getEstimatedPickupDate() {
        return estimatedPickupDate;
    }

    public String getEstimatedArrivalDate() {
        return estimatedArrivalDate;
    }
}
