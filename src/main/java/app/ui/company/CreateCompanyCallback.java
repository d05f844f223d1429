/*
 * Handles a company-creation result and, on success, chains the change-company request, keeping
 * the view model's loading flag and canSubmit in step. On failure it makes submission possible
 * again and reports the error; ChangeCompanyCallback finishes the chain.
 */
package app.ui.company;

import com.talbelix.data.exception.GeneralException;

import app.feed.FlagResponse;

import app.usecase.ChangeCompanyRequest;
import app.usecase.EmptySubscriber;

public final class CreateCompanyCallback extends EmptySubscriber {
    public final CompanyAddViewModel viewModel;
    public final String companyId;

    public CreateCompanyCallback(CompanyAddViewModel viewModel, String companyId) {
        this.viewModel = viewModel;
        this.companyId = companyId;
    }

    @Override
    public void onError(Throwable exception) {
        viewModel.canSubmit = true;
        if (exception instanceof Exception) {
            viewModel.errorEvent.setValue((Exception) exception);
        }
        viewModel.hideLoading();

    }

    @Override
    public void onSuccess(Object o) {
        FlagResponse response = (FlagResponse) o;
        viewModel.hideLoading();
        if (response.getHasError()) {
            viewModel.errorEvent.setValue(new GeneralException(response.getMessage()));
        } else {
            if (response.getData() != null) {
                viewModel.canSubmit = response.getData().enabled;
            }
            // Loading was hidden just above and is shown again here because the change-company
            // request runs next; canSubmit keeps the response's enabled value when data is
            // present.
            viewModel.showLoading();
            viewModel.changeCompanyUseCase.executeWith(new ChangeCompanyCallback(viewModel, companyId), new ChangeCompanyRequest.Args(companyId));
        }


    }
}
