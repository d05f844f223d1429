/*
 * Reads the serialized order and the license and customer status values from the launching intent,
 * then hands them to a new AddRetailOrderReviewFragment that becomes the toolbar activity's
 * content.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

public class AddRetailOrderReviewActivity extends ToolBarActivity {
    /**
     * Fallback for every missing int extra, so an absent flag reads as 0.
     */
    public static final int DEFAULT_INT = 0;

    @Override
    public Fragment createContentFragment() {
        // String extras come back null when the launcher omits them.
        final String extraData = getIntent().getStringExtra("extra_data");
        final int isLicenseActive = getIntent().getIntExtra("is_license_active", DEFAULT_INT);
        final String customerStatus = getIntent().getStringExtra("customer_status");
        final String licenseStatus = getIntent().getStringExtra("license_status");
        final int isLicenseExpired = getIntent().getIntExtra("is_license_expired", DEFAULT_INT);
        final int isLicenseDelinquent = getIntent().getIntExtra("is_license_delinquent", DEFAULT_INT);
        final int isResaleCertiPending = getIntent().getIntExtra("is_resale_certi_pending", DEFAULT_INT);
        final int isInternalReviewRequired = getIntent().getIntExtra("is_internal_review_required", DEFAULT_INT);
        final AddRetailOrderReviewFragment fragment = new AddRetailOrderReviewFragment();
        // The values go straight into the fragment's public fields rather than an arguments
        // bundle; the fragment keeps them across recreation through its own onSaveInstanceState.
        fragment.extraData = extraData;
        fragment.customerStatus = customerStatus;
        fragment.licenseStatus = licenseStatus;
        fragment.isLicenseExpired = isLicenseExpired;
        fragment.isLicenseActive = isLicenseActive;
        fragment.isResaleCertiPending = isResaleCertiPending;
        fragment.isLicenseDelinquent = isLicenseDelinquent;
        fragment.isInternalReviewRequired = isInternalReviewRequired;
        return fragment;
    }
}
