/*
 * Holds one page of companies the user manages, in the same shape as AffiliatedCompanyPage. The
 * "data" array becomes ManagedCompany items, with "pageSize" and "totalCount" beside it. Each item
 * carries ids, a name and an image, plus default, external, super-admin and pending markers.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ManagedCompanyPage extends ApiResponse {


    @SerializedName("data")
    private List<ManagedCompany> items;
    @SerializedName("pageSize")
    private long pageSize;
    @SerializedName("totalCount")
    private long totalCount;

    public List<ManagedCompany> getItems() {
        return items;
    }

    public long getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public class ManagedCompany {

        @SerializedName("class_admin")
        private long classAdmin;
        @SerializedName("class_id")
        private long classId;
        @SerializedName("client_name")
        private String clientName;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_id")
        private long companyId;
        @SerializedName("company_image")
        private String companyImage;
        @SerializedName("id")
        private long id;
        /**
         * is_default, is_external_company and super_admin are longs here, whereas
         * AffiliatedCompany holds is_external_company as an int, so convert before comparing the
         * two.
         */
        @SerializedName("is_default")
        private long isDefault;
        @SerializedName("is_external_company")
        private long isExternalCompany;
        @SerializedName("super_admin")
        private long superAdmin;
        /**
         * pending_company is held as an int and reads as 0 when absent.
         */
        @SerializedName("pending_company")
        private int pendingCompany;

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

        public long getIsDefault() {
            return isDefault;
        }

        public long getIsExternalCompany() {
            return isExternalCompany;
        }

        public int getPendingCompany() {
            return pendingCompany;
        }

        public long getSuperAdmin() {
            return superAdmin;
        }

    }
}
