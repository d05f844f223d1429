/*
 * Maps an affiliation reply whose "data" object carries two lists and a flag. One list holds
 * companies approved for the first time as Relationship entries, and the other holds first-time
 * login companies as AffiliationRequester entries. The flag says whether the user has more than
 * one company. All three nested classes are static, so Java creates them without an enclosing
 * response instance.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AffiliationResponse extends ApiResponse {
    @SerializedName("data")
    private AffiliationData data;

    public AffiliationData getData() {
        return data;
    }

    public static class AffiliationRequester {
        @SerializedName("full_name")
        private String fullName;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("affiliation_requested_by")
        private String affiliationRequestedBy;

        public String getCompanyName() {
            return companyName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getAffiliationRequestedBy() {
            return affiliationRequestedBy;
        }
    }

    public static class Relationship {
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("relationship_id")
        private Long relationshipId;

        public String getCompanyName() {
            return companyName;
        }

        public Long getRelationshipId() {
            return relationshipId;
        }

    }

    public static class AffiliationData {
        @SerializedName("first_time_approved_companies")
        private List<Relationship> firstTimeApprovedCompanies;

        @SerializedName("first_time_login_companies")
        private List<AffiliationRequester> firstTimeLoginCompanies;

        @SerializedName("has_multiple_companies")
        private boolean hasMultipleCompanies;

        public List<Relationship> getFirstTimeApprovedCompanies() {
            return firstTimeApprovedCompanies;
        }

        public List<AffiliationRequester> getFirstTimeLoginCompanies() {
            return firstTimeLoginCompanies;
        }

        /**
         * Boxes the primitive field, so this never returns null; a reply that omits the key or
         * sends null leaves it false.
         */
        public Boolean getHasMultipleCompanies() {
            return hasMultipleCompanies;
        }
    }
}
