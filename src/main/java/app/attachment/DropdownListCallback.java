/*
 * Receives the attachment list requested by PhotoUploadPresenterImpl.loadAttachments, stores its
 * size as the presenter's upload count and shows it; a failed load only clears the error state.
 */
package app.attachment;

import java.util.List;

import app.feed.AddressRecord;

import app.usecase.EmptySubscriber;

public class DropdownListCallback extends EmptySubscriber<List<AddressRecord>> {
    public final PhotoUploadPresenterImpl presenter;

    public DropdownListCallback( PhotoUploadPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideError();
    }

    @Override
    public void onNext(List<AddressRecord> addressRecordList) {
        presenter.view.hideError();
        // The count is set before the list is shown, so the 50-file check in onPhotoSaved sees the
        // size just loaded.
        presenter.setUploadCount( addressRecordList);
        presenter.view.showAttachments(addressRecordList);

    }
}
