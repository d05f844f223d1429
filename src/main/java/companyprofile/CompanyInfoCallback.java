package companyprofile;

import fenberen.CompanyDetails;
import app.usecase.EmptySubscriber;

public class CompanyInfoCallback extends EmptySubscriber<CompanyDetails> {

    public final CompanyProfilePresenterImpl presenter;

    public CompanyInfoCallback(CompanyProfilePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CompanyDetails companyDetails) {
        // A null result keeps the previous details and leaves the view untouched.
        if (companyDetails != null) {
            presenter.details = companyDetails;

            // Details are stored first because every update helper reads presenter.details.
            presenter.view.setTeamCount(presenter.details.records.size());
            presenter.updateStatus();
            presenter.updateCompanyName();
            presenter.updateDateRange();
        }
    }
}
