/*
 * Handles the add-customer save result for AddCustomerPresenter. A clean status opens the customer
 * preview, a flagged one shows its message in a snackbar, and a failed call shows an error view.
 */
package app.view.presenter;

import com.talbelix.parkstreet.view.customer.addcustomer.AddCustomerPresenter;

import app.feed.CustomerStatus;
import app.provider.ErrorResult;
import rx.RxObserver;

public class ProductErrorObserver extends RxObserver {
    public final AddCustomerPresenter presenter;

    public ProductErrorObserver(AddCustomerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) th), false);
    }

    @Override
    public void onNext(Object obj) {
        // The previous error is always hidden first. On success, the preview gets the status's id,
        // customer name and customer type.
        CustomerStatus customerStatus = (CustomerStatus) obj;
        presenter.view.hideError();
        if (!customerStatus.getHasError()) {
            presenter.view.showCustomerPreview(customerStatus.getId(), customerStatus.getCustomerName(), customerStatus.getCustomerType());
            return;
        }
        presenter.view.showSnackbar(customerStatus.getMessage());

    }
}
