/*
 * Handles the customer status result for CustomerStatusPresenter. On success it navigates on, a
 * flagged error shows its message in a snackbar, and a failed call shows an error view.
 */
package app.view.presenter;

import app.util2.Logger;
import app.feed.CustomerStatus;
import org.json.JSONException;
import app.provider.ErrorResult;
import rx.RxObserver;

public class CustomerLoadObserver extends RxObserver {
    public final com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter;

    public CustomerLoadObserver(com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        // Any old error is hidden first in every case. A Throwable that is not an Exception only
        // clears the old error and shows nothing new.
        presenter.view.hideError();
        if (th instanceof Exception) {
            presenter.view.showError(new ErrorResult(((Exception) th)), false);
        }
    }

    @Override
    public void onNext(Object obj) {
        CustomerStatus customerStatus = (CustomerStatus)obj;
        presenter.view.hideError();
        if (!customerStatus.getHasError()) {
            // If building the license-status JSON throws, the error is only logged: the view
            // neither navigates nor shows a snackbar.
            try {
                presenter.view.openNavigator(presenter.navigator,
                        com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter.buildLicenseStatusJson(presenter, customerStatus));
            }
            catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
            return;
        }
        presenter.view.showSnackbar(customerStatus.getMessage());
    }
}
