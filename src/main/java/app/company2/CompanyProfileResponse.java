/*
 * Maps a company profile reply whose "data" object is CompanyProfile. The profile holds identity
 * and license text, a logo with an int has_company_logo flag, contact person fields, a flattened
 * address and two lists of NamedOption choices. Unlike CompanyDetails, the address fields sit
 * directly on the profile rather than in a nested object. Country and state each come with both a
 * name and an int id.
 */
package app.company2;

import app.filter.model.NamedOption;
import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CompanyProfileResponse extends ApiResponse {

    @SerializedName("data")
    private CompanyProfile data;

    public CompanyProfile getData() {
        return data;
    }

    public class CompanyProfile {

        /**
         * company_id is a String here but a long in CompanyDetails, ManagedCompany and
         * AffiliatedCompany. Convert before matching records across these models.
         */
        @SerializedName("company_id")
        private String companyId;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_license")
        private String companyLicense;
        @SerializedName("company_logo")
        private String companyLogo;
        /**
         * Int flag that sits beside company_logo; an absent key reads as 0.
         */
        @SerializedName("has_company_logo")
        private int hasCompanyLogo;
        @SerializedName("contact_first_name")
        private String contactFirstName;
        @SerializedName("contact_last_name")
        private String contactLastName;
        @SerializedName("contact_email")
        private String contactEmail;
        @SerializedName("contact_phone")
        private String contactPhone;
        /**
         * address_id is a primitive long, so a profile sent without one reads as 0 rather than
         * null.
         */
        @SerializedName("address_id")
        private long addressId;
        @SerializedName("address_one")
        private String addressOne;
        @SerializedName("city")
        private String city;
        @SerializedName("country_name")
        private String countryName;
        /**
         * Stored separately from state_name and state_id; nothing here picks which of them a
         * caller should show.
         */
        @SerializedName("non_us_state")
        private String nonUsState;
        @SerializedName("state_name")
        private String stateName;
        /**
         * country_id and state_id are ints that default to 0 when absent, and they sit beside
         * country_name and state_name as text.
         */
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("state_id")
        private int stateId;
        @SerializedName("zip_code")
        private String zipCode;
        @SerializedName("company_website")
        private String companyWebsite;
        /**
         * Both option lists use NamedOption, the same type the setup reply uses for beverage
         * categories and company sub types, and each is null when its key is missing.
         */
        @SerializedName("company_beverage_categories")
        private List<NamedOption> companyBeverageCategories;
        @SerializedName("company_sub_types")
        private List<NamedOption> companySubTypes;

        public String getAddressOne() {
            return addressOne;
        }

        public long getAddressId() {
            return addressId;
        }

        public List<NamedOption> getCompanyBeverageCategories() {
            return companyBeverageCategories;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyLicense() {
            return companyLicense;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<NamedOption> getCompanySubTypes() {
            return companySubTypes;
        }

        public String getCompanyWebsite() {
            return companyWebsite;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public String getContactFirstName() {
            return contactFirstName;
        }

        public String getContactLastName() {
            return contactLastName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public int getHasCompanyLogo() {
            return hasCompanyLogo;
        }

        public String getNonUsState() {
            return nonUsState;
        }

        public int getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getZipCode() {
            return zipCode;
        }

    }
}
