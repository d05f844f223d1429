/*
 * Handles the lookup request started by ShippingPresenter.start. On success it shows the header,
 * stores the result as the presenter's quote, sets the add button from the create permission and
 * loads the first page. On failure it shows a non-critical error.
 */
package app.shipping;

import app.feed.LookupData;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class ShipmentLoadCallback extends EmptySubscriber<LookupData> {

    public final ShippingPresenter presenter;

    public ShipmentLoadCallback(ShippingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideError();
        // The error is cast to Exception for ErrorResult, so a Throwable that is not an Exception
        // throws ClassCastException here.
        presenter.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void onSuccess(LookupData value) {
        presenter.view.showHeader();
        presenter.view.hideError();
        // quote must be set before loadPage, whose success handler reads its view permission.
        presenter.quote = value;

        if (presenter.quote.getPermissions().isCreatePermission()) {
            presenter.view.showAddShipmentButton();
        } else {
            presenter.view.hideAddShipmentButton();
        }

        presenter.loadPage();
    }
}
