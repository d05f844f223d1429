/*
 * Handles the result of the photo upload started by AttachmentPresenter.uploadPhoto. On success it
 * clears any error and reloads the attachment list with the view's client and entity ids, which
 * LoadListCallback then displays. On failure it shows an error built from the throwable with the
 * flag false, where RetrySubmitCallback passes true.
 */
package app.presenter2;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;
import app.usecase.PairQueryUseCase;

public class SubmitCallback extends EmptySubscriber<BaseResponse> {

    public final AttachmentPresenter presenter;

    public SubmitCallback(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse loanResponse) {
        presenter.view.hideError();
        presenter.loader.executeWith(new LoadListCallback(presenter),
                new PairQueryUseCase.PairQueryParams(presenter.view.getClientId(), presenter.view.getEntityId()));
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) e), false);
    }
}
