/*
 * Maps the reply for a single company's details, where the "data" object becomes CompanyDetails.
 * CompanyDetails nests one Address object and a list of IndustryTag entries next to contact,
 * social and image fields. Each image or media string has an int has_* companion flag. Ids are
 * longs and status values are ints, as the server sends them. Missing numeric keys read as 0, and
 * missing objects, lists and strings read as null.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CompanyDetailResponse extends ApiResponse {

    /**
     * Null when the reply has no "data" object, so check it before calling any CompanyDetails
     * getter.
     */
    @SerializedName("data")
    private CompanyDetails data;

    public CompanyDetails getData() {
        return data;
    }

    public class IndustryTag {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

    }

    /**
     * Country and state each arrive both as text and as an int id; a missing id reads as 0 and
     * missing text as null.
     */
    public class Address {

        @SerializedName("address_one")
        private String addressOne;
        @SerializedName("address_two")
        private String addressTwo;
        @SerializedName("city")
        private String city;
        @SerializedName("country")
        private String country;
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("state")
        private String state;
        @SerializedName("state_id")
        private int stateId;
        @SerializedName("zip_code")
        private String zipCode;

        public String getAddressOne() {
            return addressOne;
        }

        public String getAddressTwo() {
            return addressTwo;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getZipCode() {
            return zipCode;
        }
    }

    /**
     * Carries company_id and class_id as longs, the same types that AffiliatedCompany and
     * ManagedCompany use for those keys.
     */
    public class CompanyDetails {

        @SerializedName("address")
        private Address address;
        @SerializedName("class_admin")
        private long classAdmin;
        @SerializedName("class_id")
        private long classId;
        @SerializedName("company_background_image")
        private String companyBackgroundImage;
        @SerializedName("company_description")
        private String companyDescription;
        @SerializedName("company_id")
        private long companyId;
        @SerializedName("company_image")
        private String companyImage;
        @SerializedName("company_media")
        private String companyMedia;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_subtitle")
        private String companySubtitle;
        @SerializedName("email")
        private String email;
        /**
         * The facebook, linkedin, skype and twitter account values are plain strings as sent, and
         * each is null when its key is absent.
         */
        @SerializedName("facebook_account")
        private String facebookAccount;
        /**
         * has_company_background_image, has_company_image and has_company_media are int companions
         * to the three matching string fields, and each reads as 0 when absent.
         */
        @SerializedName("has_company_background_image")
        private int hasCompanyBackgroundImage;
        @SerializedName("has_company_image")
        private int hasCompanyImage;
        @SerializedName("has_company_media")
        private int hasCompanyMedia;
        /**
         * Null when industry_tags is missing; otherwise each array element becomes one
         * IndustryTag.
         */
        @SerializedName("industry_tags")
        private List<IndustryTag> industryTags;
        /**
         * is_affiliated and pending_request use the same keys and int types as in
         * AffiliatedCompany, so values from the two models compare directly.
         */
        @SerializedName("is_affiliated")
        private int isAffiliated;
        @SerializedName("linkedin_account")
        private String linkedinAccount;
        @SerializedName("pending_request")
        private int pendingRequest;
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("skype_account")
        private String skypeAccount;
        @SerializedName("super_admin")
        private int superAdmin;
        @SerializedName("twitter_account")
        private String twitterAccount;
        @SerializedName("website")
        private String website;

        public Address getAddress() {
            return address;
        }

        public long getClassId() {
            return classId;
        }

        public String getCompanyBackgroundImage() {
            return companyBackgroundImage;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public long getCompanyId() {
            return companyId;
        }

        public String getCompanyImage() {
            return companyImage;
        }

        public String getCompanyMedia() {
            return companyMedia;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanySubtitle() {
            return companySubtitle;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebookAccount() {
            return facebookAccount;
        }

        public int getHasCompanyBackgroundImage() {
            return hasCompanyBackgroundImage;
        }

        public int getHasCompanyImage() {
            return hasCompanyImage;
        }

        public int getHasCompanyMedia() {
            return hasCompanyMedia;
        }

        public List<IndustryTag> getIndustryTags() {
            return industryTags;
        }

        public int getIsAffiliated() {
            return isAffiliated;
        }

        public String getLinkedinAccount() {
            return linkedinAccount;
        }

        public int getPendingRequest() {
            return pendingRequest;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSkypeAccount() {
            return skypeAccount;
        }

        public String getTwitterAccount() {
            return twitterAccount;
        }

        public String getWebsite() {
            return website;
        }
    }

}
