/*
 * Subscriber for a form submission. A response with hasError shows its message in a snackbar, and
 * any other response shows the empty state. Failures clear the old error and show a new one for
 * Exceptions, with the second showError argument set to false.
 */
package app.torderia;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.fenberen.add.FenbeRenPresenter;

public class ShipmentSubmitCallback extends EmptySubscriber<BaseResponse> {
    public final FenbeRenPresenter presenter;

    public ShipmentSubmitCallback(FenbeRenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.hideError();
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

    @Override
    public void onSuccess(BaseResponse t) {
        presenter.view.hideError();
        // A request can succeed but still carry a server-side error, so both outcomes are checked
        // here.
        if (t.getHasError()) {
            presenter.view.showSnackbar(t.getMessage());
        } else {
            presenter.view.showEmptyState();
        }
    }
}
