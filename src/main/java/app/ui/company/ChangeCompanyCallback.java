/*
 * Ends the change-company step that CreateCompanyCallback starts: whether the request succeeds or
 * fails, it hides loading and opens the dashboard through CompanyAddViewModel.navigateToDashboard
 * with the stored client id.
 */
package app.ui.company;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class ChangeCompanyCallback extends EmptySubscriber {
    public final String clientId;
    public final CompanyAddViewModel viewModel;

    public ChangeCompanyCallback(CompanyAddViewModel viewModel, String clientId) {
        this.viewModel = viewModel;
        this.clientId = clientId;
    }

    @Override
    public void onError(Throwable exception) {
        viewModel.hideLoading();
        CompanyAddViewModel.navigateToDashboard(viewModel, clientId);
    }

    @Override
    public void onSuccess(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        viewModel.hideLoading();
        CompanyAddViewModel.navigateToDashboard(viewModel, clientId);
    }
}
