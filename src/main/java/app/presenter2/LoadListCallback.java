/*
 * Receives the attachment list from loader's query and passes it straight to the presenter's view.
 * Failures are ignored, so the screen keeps whatever list it already shows.
 */
package app.presenter2;

import java.util.List;

import app.feed.AddressRecord;

import app.usecase.EmptySubscriber;

public class LoadListCallback extends EmptySubscriber<List<AddressRecord>> {

    public final AttachmentPresenter presenter;

    public LoadListCallback(AttachmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<AddressRecord> pairs) {
        presenter.view.showAttachments(pairs);
    }

    @Override
    public void onError(Throwable e) {
    }

}
