/*
 * The screen-side calls the order preference presenter makes: a context for string resources,
 * showing or refreshing the item list, flagging and scrolling to items with no choice, opening one
 * item's details, reporting selection state, and moving to the order summary after a successful
 * submit.
 */
package app.cart.preferences;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;

import app.feed.OrderPreferenceResult;
import app.feed.OrderPreferenceResult.OrderItem;

import presentation.base.BaseView;
import android.content.Context;

public interface OrderPreferenceView extends BaseView {
    void setPresenter(Object presenter);
    Context getViewContext();
    void showItems(ArrayList<OrderItem> cartSummaries);

    void showSubPreferences(ArrayList<OrderItem> cartSummaries);

    void markItemInvalid(int position);

    void showCartSummaries(ArrayList<OrderItem> cartSummaries);

    void showPreferenceDetails(OrderItem lineData, int position);

    void scrollToInvalidItem(int index);

    void showAllPreferencesSelected();

    void showLastItemReached();

    void refreshItemSelection();

    void showOrderSummary(Navigator navigator, OrderPreferenceResult response);
}
