package app.feed;

import java.util.List;

/**
 * Reply of the find-by-licence search: the found company's profile, or an error flag when no
 * licence matched. ResultMapper fills it from CompanyProfileResponse.
 */
public class CompanyDetails extends BaseResponse {

    private CompanyInfo data;

    /** Null when the reply carried no profile. */
    public CompanyInfo getData() {
        return data;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.data = companyInfo;
    }

    public static class CompanyInfo {
        public String addressOne;
        public String addressTwo;
        public long addressId;
        public List<NamedOption> companyBeverageCategories;
        public String city;
        public String companyId;
        public String companyLicense;
        public String companyLogo;
        public String companyName;
        public List<NamedOption> companySubTypes;
        public String companyWebsite;
        public String contactEmail;
        public String contactFirstName;
        public String contactLastName;
        public String contactPhone;
        public int countryId;
        public String countryName;
        public int hasCompanyLogo;
        public String nonUsState;
        public int stateId;
        public String stateName;
        public String zipCode;
        public int ageCheckType;
        /** Empty when the reply names no distributors (the licence search names none). */
        public List<Long> distributorIds = new java.util.ArrayList<>();
    }
}
