/*
 * Declares what a presenter offers for per-item order preferences in a cart: reading and replacing
 * the item list, applying choices to one item or to every flagged item, flagging all items,
 * checking that each item has a choice, and submitting them.
 */
package app.cart.preferences;

import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferenceItemAdapter;

import java.util.ArrayList;

import app.feed.NamedOption;
import app.feed.OrderPreferenceResult.OrderItem;

import presentation.base.RetryableView;

public interface OrderPreferenceActions extends RetryableView {

    ArrayList<OrderItem> getCartSummaries();

    void updateCartSummaries(ArrayList<OrderItem> cartSummaries);

    void onCartItemSelected(NamedOption option);

    void setAllSelected(boolean isAllSelected);

    void submitOrderPreferences();

    boolean validateSelections();

    OrderPreferenceItemAdapter.OnPreferenceActionListener getAdapterListener();

    void applySelectedOptions(ArrayList<String> selectedOptions, int selectedPosition);
}
