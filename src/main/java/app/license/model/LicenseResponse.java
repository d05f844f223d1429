/*
 * Wraps the reply to a license request: the fields of ApiResponse plus a "data" object that Gson
 * reads into the nested LicenseData. LicenseData holds the customer's license, status and name,
 * together with the four integer review and license flags.
 */
package app.license.model;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Model class of the API Response
 */
public class LicenseResponse extends ApiResponse {

    /**
     * This is null when the reply has no "data" key or its value is JSON null, so callers of
     * getData must check for null.
     */
    @SerializedName("data")
    private LicenseData data;

    //getters

    public LicenseData getData() {
        return data;
    }

    /**
     * Declared static, so Gson can create it on its own without an enclosing LicenseResponse
     * instance, unlike ResaleData in ResaleResponse, which is an inner class.
     */
    public static class LicenseData {
        @SerializedName("is_internal_review_required")
        private int isInternalReviewRequired;
        @SerializedName("customer_license")
        private String customerLicense;
        @SerializedName("customer_status")
        private String customerStatus;
        @SerializedName("customer_name")
        private String customerName;
        @SerializedName("is_license_delinquent")
        private int isLicenseDelinquent;
        @SerializedName("is_license_expired")
        private int isLicenseExpired;
        @SerializedName("is_resale_certificate_pending")
        private int isResaleCertificatePending;
        @SerializedName("customer_id")
        private String customerId;


        //getters
        public String getCustomerLicense() {
            return customerLicense;
        }

        public String getCustomerStatus() {
            return customerStatus;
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
}
