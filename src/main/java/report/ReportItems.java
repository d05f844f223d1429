package report;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of the COLA waiver list as ajax/federalcompliance/com_cola_waiver_mobile_get returns
 * it. ReportItem's getters carry the meaning the list reads them with: date is the waiver id
 * (opened as the detail's entity id), id the waiver reference, name the customer, code the
 * requested date and type the submitted date.
 */
public class ReportItems {
    @SerializedName("total_count")
    private long totalCount;
    @SerializedName("data")
    private List<ReportItem> items;

    public long getTotalCount() {
        return totalCount;
    }

    public List<ReportItem> getItems() {
        return items;
    }

    public static class ReportItem {
        @SerializedName("id")
        private String date;
        @SerializedName("cola_waiver_reference")
        private String id;
        @SerializedName("customer_name")
        private String name;
        @SerializedName("requested_date")
        private String code;
        @SerializedName("submitted_date")
        private String type;
        @SerializedName("status")
        private String status;

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }
    }
}
