/*
 * Wraps the reply to a resale certificate request: the fields of ApiResponse plus a "data" object
 * read into ResaleData. ResaleData holds the certificate URL, the customer status and the same
 * four integer flags as the other license replies.
 */
package app.license.model;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Model class of the API Response
 */
public class ResaleResponse extends ApiResponse {

    @SerializedName("data")
    private ResaleData data;

    //getters

    public ResaleData getData() {
        return data;
    }

    /**
     * Each field is filled from the matching key inside the "data" object; a missing flag reads as
     * 0 and a missing string as null.
     */
    public class ResaleData {
        @SerializedName("is_internal_review_required")
        private int isInternalReviewRequired;

        @SerializedName("resale_certificate_url")
        private String resaleCertificateUrl;

        @SerializedName("customer_status")
        private String customerStatus;

        @SerializedName("is_license_delinquent")
        private int isLicenseDelinquent;

        @SerializedName("is_license_expired")
        private int isLicenseExpired;

        @SerializedName("is_resale_certificate_pending")
        private int isResaleCertificatePending;

        //getters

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
