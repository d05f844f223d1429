/*
 * Handles the result of the delete request started by AttachmentPresenter.deleteAttachment. On
 * success it clears any shown error and re-queries the attachment list with the view's client and
 * entity ids; LoadListCallback then displays that list. On failure it replaces the error with one
 * built from the throwable, passing true as the second argument.
 */
package app.presenter2;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;
import app.usecase.PairQueryUseCase;

public class RetrySubmitCallback extends EmptySubscriber<BaseResponse> {

    public final AttachmentPresenter presenter;

    public RetrySubmitCallback(AttachmentPresenter presenter) {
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
        presenter.view.showError(new ErrorResult((Exception) e), true);
    }
}
