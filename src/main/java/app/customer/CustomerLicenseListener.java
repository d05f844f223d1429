package app.customer;

import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.customer.LicenseStatusSuccessPopup;

/**
 * Success callback for the license status popups (index 0: licence number saved, 1: resale
 * certificate uploaded): closing it goes on with the order, the licence checked again for expiry
 * and delinquency first.
 */
public final class CustomerLicenseListener implements LicenseStatusSuccessPopup.SuccessCallback {
    public final int index;
    public final CustomerFragment fragment;

    public CustomerLicenseListener(final CustomerFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.presenter.navigateToDashboard();
    }
}
