/*
 * Result handler for the request sent by onAttachmentSelected. Success clears the error and
 * reloads the attachment list using the view's entity and tool ids; failure wraps the exception in
 * ErrorResult and shows it with the flag true.
 */
package app.attachment;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public class RetryUploadCallback extends EmptySubscriber<BaseResponse> {
    public final PhotoUploadPresenterImpl presenter;

    public RetryUploadCallback( PhotoUploadPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception)t), true);
    }

    @Override
    public void onNext(BaseResponse photoResponse) {
        presenter.view.hideError();
        presenter.loadAttachments(presenter.view.getEntityId(), presenter.view.getToolId());
    }
}
