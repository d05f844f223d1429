/*
 * Handles the company detail load for the My Company screen. A response flagged as an error only
 * shows its message in a snackbar; otherwise the response is stored on the presenter and shown.
 */
package mycompany;

import app.feed.DetailResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class AffiliationCallback extends EmptySubscriber<DetailResponse> {

    public final MyCompanyPresenterImpl presenter;

    public AffiliationCallback(MyCompanyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DetailResponse company) {
        presenter.view.hideError();
        if (company.getHasError()) {
            presenter.view.showSnackbar(company.getMessage());
        } else {
            // Only this assignment sets presenter.company, and onAffiliated, onNotAffiliated and
            // updateAffiliation read company.getData(), so this success path must have run before
            // any of them.
            presenter.company = company;
            presenter.view.showCompany(company);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) e), true);
    }
}
