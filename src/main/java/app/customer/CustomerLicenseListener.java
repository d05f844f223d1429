package app.customer;

import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.customer.LicenseStatusSuccessPopup;

/**
 * Success callback for the license status popup, holding the fragment and the list index it refers
 * to.
 */
public final class CustomerLicenseListener implements LicenseStatusSuccessPopup.SuccessCallback {
    public final int index;
    public final CustomerFragment fragment;

    public CustomerLicenseListener(final CustomerFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
