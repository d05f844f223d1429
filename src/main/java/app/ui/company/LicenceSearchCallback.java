/*
 * Handles the licence-search result: it hides loading in every case, reports thrown exceptions and
 * picks the next screen from the response.
 */
package app.ui.company;

import com.talbelix.parkstreet.view.mycompany.add.CompanyScreen;

import app.feed.CompanyDetails;

import app.usecase.EmptySubscriber;

public final class LicenceSearchCallback extends EmptySubscriber {
    public final CompanyAddViewModel viewModel;

    public LicenceSearchCallback(CompanyAddViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable exception) {
        viewModel.hideLoading();
        if (exception instanceof Exception) {
            viewModel.errorEvent.setValue((Exception) exception);
        }

    }

    @Override
    public void onSuccess(Object o) {
        CompanyDetails t = (CompanyDetails) o;
        viewModel.hideLoading();
        // An error flag in the response leads to the no-licence screen rather than to errorEvent.
        // Otherwise the company is published first, so it is already set when the preview screen
        // is posted.
        if (t.getHasError()) {
            viewModel.companyTypeScreen.setValue(CompanyScreen.NoLicenceFound);
        } else {
            viewModel.searchedCompany.setValue(t.getData());
            viewModel.companyTypeScreen.setValue(CompanyScreen.SearchedCompanyPreView);
        }

    }
}
