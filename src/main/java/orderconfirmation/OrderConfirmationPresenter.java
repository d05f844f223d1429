/*
 * Declares the order-confirmation presenter contract, which submits the order and holds the line
 * items shown.
 */
package orderconfirmation;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;

import presentation.base.RetryableView;

public interface OrderConfirmationPresenter extends RetryableView {

    void submitOrder();

    void setItems(ArrayList<OrderPreferenceResult.OrderItem> responseList);

    ArrayList<OrderPreferenceResult.OrderItem> getItems();

}
