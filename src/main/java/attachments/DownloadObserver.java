/*
 * Passes the download use case's result to the attachment view: a value is cast to LookupData and
 * shown, and an error first clears any shown error and then displays the new one.
 */
package attachments;

import app.feed.LookupData;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class DownloadObserver extends EmptySubscriber {

    public final AttachmentPresenter presenter;

    public DownloadObserver(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object digest) {
        LookupData envelope = (LookupData) digest;
        presenter.view.showDownload(envelope);
    }

    @Override
    public void onError(Throwable error) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) error), false);
    }
}
