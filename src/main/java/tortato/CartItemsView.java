package tortato;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.OrderPreferenceResult;
import presentation.base.BaseView;

/**
 * The cart screen (TortaTo) as its presenter drives it.
 */
public interface CartItemsView extends BaseView {
    void showData(Object presenter);

    Context getViewContext();

    void showCartContent();

    void clearCartView();

    void showCartItems(List<OrderPreferenceResult.OrderItem> items);

    void showEmptyCart();

    void showItemRemoveError(OrderPreferenceResult.OrderItem item);

    /** The special instruction typed, trimmed. */
    String getInstruction();

    /** Shows the cart's saved special instruction. */
    void showCartMessage(String message);

    /** Opens the order preferences of the items. */
    void openInstructionDetails(Navigator navigator);

    /** Opens the order confirmation directly. */
    void openInstructionInput(Navigator navigator);
}
