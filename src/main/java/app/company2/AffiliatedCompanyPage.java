/*
 * Holds one page of affiliated companies as Gson maps it from a JSON reply. The "data" array
 * becomes the item list, and "pageSize" and "totalCount" sit beside it. Each entry is an inner
 * AffiliatedCompany whose status values stay ints as sent. Nothing here computes a page count or
 * checks that the list length matches either number.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AffiliatedCompanyPage extends ApiResponse {

    @SerializedName("data")
    private List<AffiliatedCompany> items;
    @SerializedName("pageSize")
    private long pageSize;
    @SerializedName("totalCount")
    private long totalCount;

    public List<AffiliatedCompany> getItems() {
        return items;
    }

    public long getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public class AffiliatedCompany {

        @SerializedName("class_id")
        private long classId;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("company_id")
        private long companyId;
        @SerializedName("company_image")
        private String companyImage;
        @SerializedName("company_name")
        private String companyName;
        /**
         * Kept as the raw int, like is_external_company and pending_request, so callers compare
         * numbers rather than test a boolean; an absent key reads as 0.
         */
        @SerializedName("is_affiliated")
        private int isAffiliated;
        @SerializedName("is_external_company")
        private int isExternalCompany;
        @SerializedName("pending_request")
        private int pendingRequest;

        public long getClassId() {
            return classId;
        }

        public long getCompanyId() {
            return companyId;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getIsAffiliated() {
            return isAffiliated;
        }

        public int getIsExternalCompany() {
            return isExternalCompany;
        }

        public int getPendingRequest() {
            return pendingRequest;
        }

    }
}
