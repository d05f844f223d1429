package billing;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

/** A billing reply: the error flags and message, and the detail under data (null when absent). */
public class BillingResponse extends ApiResponse {
    @SerializedName("data")
    private BillingDetail detail;

    public BillingDetail getDetail() {
        return detail;
    }

    public static class BillingDetail {
        @SerializedName("label")
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
