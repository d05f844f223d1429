/*
 * Carries one customer's standing as the API returns it, with Gson binding each field to its
 * snake_case key on top of the fields inherited from ApiResponse. The four is_* flags arrive as
 * JSON numbers and are stored as ints; the getters do not turn them into booleans, so callers must
 * compare them with numbers themselves. The id is a long here, while CustomerSummary and
 * LicenseResponse keep the customer id as a String.
 */
package app.license.model;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Model class of the API Response
 */
public class CustomerStatus extends ApiResponse{

    @SerializedName("id")
    private long id;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_type")
    private String customerType;

    @SerializedName("license_number")
    private String licenseNumber;

    @SerializedName("status")
    private String status;

    /**
     * If one of these keys is missing, its int flag stays at 0, the same as an explicit 0 in the
     * reply.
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

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public long getId() {
        return id;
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

    public String getStatus() {
        return status;
    }
}
