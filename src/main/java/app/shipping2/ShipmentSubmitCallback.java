/*
 * Handles the result of submitting a shipment. Success clears the error and has the view finish
 * with success, and failure shows the error with false as the second argument.
 */
package app.shipping2;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.internationalshipping.add.ShipmentAddPresenter;

public class ShipmentSubmitCallback extends EmptySubscriber {
    public final ShipmentAddPresenter view;

    public ShipmentSubmitCallback(ShipmentAddPresenter view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable throwable) {
        view.view.hideError();
        view.view.showError(new ErrorResult((Exception) throwable), false);
    }

    @Override
    public void onSuccess(Object o) {
        // The response is cast but never read.
        BaseResponse response = (BaseResponse) o;
        view.view.hideError();
        view.view.finishWithSuccess();
    }
}
