/*
 * Describes one customer row in a search result list, with Gson mapping each snake_case key to a
 * field. A row carries the customer's identity, license details, a single address (lines one and
 * two, city, state code and zip) and the same four integer flags as CustomerStatus. Getters pass
 * the values through unchanged; an absent string key gives null and an absent flag gives 0.
 */
package app.license.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model class of the API Response
 */
public class CustomerSummary {

    /**
     * The id is held as a String; Gson accepts a JSON number for a String field and stores its
     * text, so 42 becomes "42".
     */
    @SerializedName("id")
    private String id;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("license_state_id")
    private String licenseStateId;

    @SerializedName("license_state")
    private String licenseState;

    @SerializedName("customer_type")
    private String customerType;

    @SerializedName("license_number")
    private String licenseNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("address_one")
    private String addressOne;

    @SerializedName("address_two")
    private String addressTwo;

    @SerializedName("city")
    private String city;

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("zip_code")
    private String zipCode;

    @SerializedName("updated_by")
    private String updatedBy;

    /**
     * These flags are ints, not booleans: Gson's int adapter reads only numbers and numeric
     * strings, so a JSON true or false here makes deserialization fail.
     */
    @SerializedName("is_internal_review_required")
    private int isInternalReviewRequired;

    @SerializedName("is_license_delinquent")
    private int isLicenseDelinquent;

    @SerializedName("is_license_expired")
    private int isLicenseExpired;

    @SerializedName("is_resale_certificate_pending")
    private int isResaleCertificatePending;


    //getters

    public String getId() {
        return id;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStatus() {
        return status;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getIsInternalReviewRequired() {
        return isInternalReviewRequired;
    }

    public int getIsLicenseDelinquent() {
        return isLicenseDelinquent;
    }

    public int getIsLicenseExpired() {
        return isLicenseExpired;
    }

    public int getIsResaleCertificatePending() {
        return isResaleCertificatePending;
    }
}
