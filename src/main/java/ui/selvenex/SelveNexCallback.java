/*
 * Handles the result of the detail search started by SelveNexPresenter.searchItems and updates the
 * presenter's view. An error replaces any error already shown. A successful WaiverResponse that
 * has no error flag clears the details and then shows the new ones.
 */
package ui.selvenex;

import app.feed.WaiverResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class SelveNexCallback extends EmptySubscriber {

    public final SelveNexPresenter presenter;

    public SelveNexCallback(SelveNexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) t), false);
    }

    @Override
    public void onSuccess(Object object) {
        WaiverResponse response = (WaiverResponse) object;
        presenter.view.hideProgress();
        presenter.view.hideError();

        // A null response or one flagged with an error leaves the old details on screen, although
        // progress and error have already been hidden.
        if (response != null && !response.getHasError()) {
            WaiverResponse.WaiverDetail data = response.getDetail();

            presenter.view.clearDetails();
            presenter.view.showDetails(data);
        }
    }
}
