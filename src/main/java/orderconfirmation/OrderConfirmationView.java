package orderconfirmation;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Screen contract driven by the presenter. showItems receives the list given to setItems.
 */
public interface OrderConfirmationView extends BaseView, DataView<OrderConfirmationPresenter> {

    void showOrderError();

    void showItems(ArrayList<OrderPreferenceResult.OrderItem> items);

}
