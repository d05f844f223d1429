/*
 * Stores the loaded line item list in the shipment presenter's lineItems field. On failure it
 * shows the error and passes true where ShipmentSubmitCallback passes false.
 */
package app.shipping2;

import java.util.List;

import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.internationalshipping.add.ShipmentAddPresenter;

public class ShipmentListCallback extends EmptySubscriber {
    public final ShipmentAddPresenter view;

    public ShipmentListCallback(ShipmentAddPresenter view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable throwable) {
        view.view.hideError();
        view.view.showError(new ErrorResult((Exception) throwable), true);
    }

    @Override
    public void onSuccess(Object o) {
        List items = (List) o;
        view.view.hideError();
        view.lineItems = items;
    }
}
