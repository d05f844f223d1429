/*
 * Response shape for the company list: a data object holding the active user's free-user flag, the
 * companies the user belongs to and a list of client names. Each field carries the string key
 * given in its annotation. All nested classes are inner classes, so every instance is tied to an
 * enclosing CompanyResponse.
 */
package app.company;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;

import java.util.List;

public class CompanyResponse extends ApiResponse {
    @k7.b_2("data")
    private CompanyData data;

    public CompanyData getData() {return data;}

    /**
     * Any of these lists or objects stays null when the response omits its key.
     */
    public class CompanyData {
        @k7.b_2("activeUser")
        private ActiveUserInfo activeUser;

        @k7.b_2("companies")
        private List<Company> companies;

        @k7.b_2("clients")
        private List<String> clients;

        public ActiveUserInfo getActiveUser() {
            return activeUser;
        }

        public List<String> getClients() {
            return clients;
        }

        public List<Company> getCompanies() {
            return companies;
        }
    }

    public class ActiveUserInfo {
        @k7.b_2("isFreeUser")
        private boolean isFreeUser;

        public boolean isFreeUser() {
            return isFreeUser;
        }
    }

    /**
     * One company entry. Flags such as isDefault and pendingCompany are kept as ints and returned
     * unchanged, not converted to booleans.
     */
    public class Company {
        @k7.b_2("id")
        private int id;

        @k7.b_2("company_id")
        private String companyId;

        @k7.b_2("company_name")
        private String companyName;

        @k7.b_2("quickbooks_id")
        private String quickbooksId;

        @k7.b_2("company_image")
        private String companyImage;

        @k7.b_2("is_default")
        private int isDefault;

        @k7.b_2("class_admin")
        private int classAdmin;

        @k7.b_2("super_admin")
        private int superAdmin;

        @k7.b_2("class_id")
        private String classId;

        @k7.b_2("is_external_company")
        private int isExternalCompany;

        @k7.b_2("status")
        private String status;

        @k7.b_2("pending_company")
        private int pendingCompany;

        /**
         * The key is site_name, but it holds a list of NamedOption values rather than a single
         * string.
         */
        @k7.b_2("site_name")
        private List<NamedOption> siteNames;

        /**
         * Per-company count exposed through getNotificationCount; it defaults to 0 when absent.
         */
        @k7.b_2("notification_count")
        private int notificationCount;

        public int getIsDefault() {
            return isDefault;
        }

        public String getClassId() {
            return classId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getNotificationCount() {
            return notificationCount;
        }

        public int getPendingCompany() {
            return pendingCompany;
        }

        public String getQuickbooksId() {
            return quickbooksId;
        }

        public List<NamedOption> getSiteNames() {
            return siteNames;
        }
    }
}
