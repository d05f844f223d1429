/*
 * Declares the view that the order-confirmation presenter drives: item display, order-placed state
 * and access to a context.
 */
package orderconfirmation;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;

import presentation.base.BaseView;
import android.content.Context;

public interface OrderConfirmationView extends BaseView {
    void setPresenter(Object presenter);
    Context getViewContext();

    void showOrderPlaced();

    void showItems(ArrayList<OrderPreferenceResult.OrderItem> items);

}
