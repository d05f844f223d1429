package productdata;

import com.google.gson.annotations.SerializedName;

import invoicedata.DetailDto;

/**
 * The reply of domestic_shipments/details: the error flag and message, and the shipment.
 */
public class ResponseDto {
    @SerializedName("hasError")
    private boolean approved;
    @SerializedName("msg")
    private String summary;
    @SerializedName("data")
    private DetailDto detail;

    public boolean getApproved() {
        return approved;
    }

    public String getSummary() {
        return summary;
    }

    public DetailDto getDetail() {
        return detail;
    }
}
