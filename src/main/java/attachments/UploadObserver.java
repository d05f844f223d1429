/*
 * Handles the upload use case's result: the response is cast to ReportEnvelope and any shown error
 * is cleared. On failure the server message goes to a snackbar; on success progress is hidden and
 * the file name and envelope are shown. Errors are displayed as in DownloadObserver.
 */
package attachments;

import java.util.Objects;

import app.feed.ReportEnvelope;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class UploadObserver extends EmptySubscriber {

    public final AttachmentPresenter presenter;

    public UploadObserver(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        ReportEnvelope envelope = (ReportEnvelope) response;
        presenter.view.hideError();
        // Only the success branch calls hideProgress.
        if (!envelope.success) {
            presenter.view.showSnackbar(envelope.message);
        } else {
            presenter.view.hideProgress();
            // Throws NullPointerException if tracker is null; it has no other effect.
            Objects.requireNonNull(presenter.tracker);
            // On success, envelope.report must be non-null.
            presenter.view.showFileName(envelope.report.shipmentId);
            presenter.view.showUpload(envelope);
        }
    }

    @Override
    public void onError(Throwable error) {
        Objects.requireNonNull(presenter.tracker);
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) error), false);
    }
}
