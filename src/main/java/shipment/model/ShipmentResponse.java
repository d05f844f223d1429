/*
 * Wraps one server reply for a shipment, made of an error flag, a message and the ShipmentData
 * payload, each read by Gson from its annotated key.
 */
package shipment.model;

import com.google.gson.annotations.SerializedName;

public class ShipmentResponse {

    @SerializedName("hasError")
    private boolean hasError;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private ShipmentData data;

    public ShipmentData getData() {
        return data;
    }

    /**
     * Returns false when the hasError key is missing, because a primitive boolean defaults to
     * false. Data may still be null in that case.
     */
    public boolean hasError() {
        return hasError;
    }

    public String getMessage() {
        return message;
    }


}
