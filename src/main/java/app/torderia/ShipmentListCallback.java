/*
 * Subscriber for a ProductDetail list request. On success it clears any shown error and stores the
 * list in the presenter's clients field without showing it. On failure it clears the error and,
 * for Exceptions, shows a new one with the second showError argument set to true.
 */
package app.torderia;

import java.util.List;

import app.feed.ProductDetail;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.fenberen.add.FenbeRenPresenter;

public class ShipmentListCallback extends EmptySubscriber<List<ProductDetail>> {

    public final FenbeRenPresenter presenter;

    public ShipmentListCallback(FenbeRenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.hideError();
        // Throwables that are not Exceptions only clear the previous error, since ErrorResult
        // takes an Exception.
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), true);
        }
    }

    @Override
    public void onSuccess(List<ProductDetail> options) {
        presenter.view.hideError();
        presenter.clients = options;
    }
}
