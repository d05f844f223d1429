/*
 * Stores a loaded ShipmentRequest on the presenter, then refreshes the status count and all three
 * date-range labels. Errors reach the view only when the throwable is an Exception.
 */
package companyprofile;

import app.feed.ShipmentRequest;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class CompanyDetailCallback extends EmptySubscriber<ShipmentRequest> {

    public final CompanyProfilePresenterImpl presenter;

    public CompanyDetailCallback(CompanyProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ShipmentRequest profile) {
        presenter.profile = profile;

        // The count and the ranges are read from presenter.details, not from the received profile,
        // so they show whatever filter details the presenter holds at this moment.
        presenter.view.setStatusCount(presenter.details.selectedStatuses.size());
        presenter.updateEstimatedPickUpDateRange();
        presenter.updateEstimatedArrivalDateRange();
        presenter.updateArrivalDateRange();
    }

    @Override
    public void onError(Throwable e) {
        // Errors and other non-Exception throwables are dropped without any view update.
        if (e instanceof Exception) {
            ErrorResult result = new ErrorResult((Exception) e);
            presenter.view.showError(result, false);
        }
    }
}
