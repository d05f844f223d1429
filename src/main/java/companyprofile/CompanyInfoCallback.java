/*
 * Replaces the presenter's filter details with a loaded FenbeRenFilter, then refreshes the status
 * count and the three date-range labels from those details.
 */
package companyprofile;

import app.fenberen.FenbeRenFilter;
import app.usecase.EmptySubscriber;

public class CompanyInfoCallback extends EmptySubscriber<FenbeRenFilter> {

    public final CompanyProfilePresenterImpl presenter;

    public CompanyInfoCallback(CompanyProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FenbeRenFilter companyDetails) {
        // A null result leaves both the previous details and the view unchanged.
        if (companyDetails != null) {
            presenter.details = companyDetails;

            presenter.view.setStatusCount(presenter.details.selectedStatuses.size());
            presenter.updateEstimatedPickUpDateRange();
            presenter.updateEstimatedArrivalDateRange();
            presenter.updateArrivalDateRange();
        }
    }
}
