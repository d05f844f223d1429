/*
 * Result handler for uploads started by onPhotoSaved. Success clears the error and reloads the
 * attachment list, which updates the upload count; failure wraps the exception in ErrorResult and
 * shows it with the flag false.
 */
package app.attachment;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public class UploadCallback extends EmptySubscriber<BaseResponse> {

    public final PhotoUploadPresenterImpl presenter;

    public UploadCallback( PhotoUploadPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public  void onError(Throwable t) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception)t), false);
    }

    @Override
    public void onNext(BaseResponse photoResponse) {
        presenter.view.hideError();
        presenter.loadAttachments( presenter.view.getEntityId(),
                presenter.view.getToolId());
    }
}
