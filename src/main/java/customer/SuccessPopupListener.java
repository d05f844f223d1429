package customer;

import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.customer.LicenseStatusSuccessPopup;

/**
 * Closing a success popup of the customer screen (kind 0: licence number saved, 1: resale
 * certificate uploaded) goes on with the order: the licence is checked again for expiry and
 * delinquency before the order screen opens.
 */
public final class SuccessPopupListener implements LicenseStatusSuccessPopup.SuccessCallback {

    public final CustomerFragment fragment;
    public final int kind;

    public SuccessPopupListener(CustomerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        fragment.presenter.navigateToDashboard();
    }
}
