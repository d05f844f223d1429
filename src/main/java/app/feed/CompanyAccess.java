/*
 * Carries a BaseResponse reply that lists first-time companies in two kinds, approved ones and
 * login ones, plus a hasMultipleCompanies flag. Each list holds one of the two static nested
 * record types, which can be built without a CompanyAccess instance. Both lists start null, so a
 * reply with neither list set returns null from both getters rather than empty lists.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class CompanyAccess extends BaseResponse {

    private List<ApprovedCompany> firstTimeApprovedCompanies;
    private List<LoginCompany> firstTimeLoginCompanies;
    private boolean hasMultipleCompanies;

    public CompanyAccess() {
    }

    public List<ApprovedCompany> getFirstTimeApprovedCompanies() {
        return firstTimeApprovedCompanies;
    }

    public List<LoginCompany> getFirstTimeLoginCompanies() {
        return firstTimeLoginCompanies;
    }

    /**
     * Uses the get prefix, not is, and pairs with setHasMultipleCompanies; renaming one breaks the
     * pairing for any code that matches getters to setters by name.
     */
    public boolean getHasMultipleCompanies() {
        return hasMultipleCompanies;
    }

    public void setFirstTimeApprovedCompanies(List<ApprovedCompany> firstTimeApprovedCompanies) {
        this.firstTimeApprovedCompanies = firstTimeApprovedCompanies;
    }

    public void setFirstTimeLoginCompanies(List<LoginCompany> firstTimeLoginCompanies) {
        this.firstTimeLoginCompanies = firstTimeLoginCompanies;
    }

    public void setHasMultipleCompanies(boolean hasMultipleCompanies) {
        this.hasMultipleCompanies = hasMultipleCompanies;
    }

    /**
     * relationshipId is a boxed Long, so unlike a primitive long it can stay null when no id was
     * given.
     */
    public static class ApprovedCompany implements Serializable {

        private String companyName;
        private Long relationshipId;

        public ApprovedCompany() {
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setRelationshipId(Long relationshipId) {
            this.relationshipId = relationshipId;
        }
    }

    /**
     * Each String here stays null until its setter runs.
     */
    public static class LoginCompany implements Serializable {

        private String companyName;
        private String fullName;
        private String requestedByUser;

        public LoginCompany() {
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setRequestedByUser(String requestedByUser) {
            this.requestedByUser = requestedByUser;
        }
    }
}
