/*
 * Drives the cart screen from server replies. loadCart fetches the summary, and showCart copies
 * its items, preference options and order-preference flag into fields that the getters and
 * openCheckout later read. Quantity changes and instruction saves send JSON bodies through their
 * use cases. Removals edit the local list first and undo that edit if the server refuses or the
 * call fails. Each request shows progress before it is sent, and destroy disposes all four use
 * cases.
 */
package tortato;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.marketPlace.cart.CartAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.feed.OrderPreferenceResult;
import app.provider.ErrorResult;
import app.usecase.CartAddItemRequest;
import app.usecase.EmptySubscriber;
import app.usecase.ProductDeleteRequest;
import app.usecase.StatusCheckUseCase;
import app.usecase.VariantSummaryUseCase;

/**
 * Presenter of the marketplace cart (TortaTo): loads the cart summary, changes an item's quantity
 * (shopping_cart/add without from_details, so the quantity replaces the old one), removes items,
 * saves the special instruction and leads on to the order preferences at checkout.
 */
public final class CartPresenter implements CartScreenView, CartAdapter.CartItemListener {
    public final CartItemsView view;
    public final CartAddItemRequest addItemUseCase;
    public final VariantSummaryUseCase cartSummaryUseCase;
    public final ProductDeleteRequest removeItemUseCase;
    public final StatusCheckUseCase instructionUseCase;
    public final Navigator navigator;
    /**
     * Replaced by each accepted showCart and by updateItems; onRemoveItem edits it in place.
     */
    public ArrayList<OrderPreferenceResult.OrderItem> items = new ArrayList<>();
    /**
     * These three come from the last cart that showCart accepted and stay null or false until one
     * arrives; the screen reads them through isCartReady, getDiscountPrice and getTotalPrice.
     */
    public NamedOption originalPreference;
    public NamedOption shortShipPreference;
    public boolean orderPreference;

    public CartPresenter(CartItemsView view, CartAddItemRequest addItemUseCase, VariantSummaryUseCase cartSummaryUseCase,
                         ProductDeleteRequest removeItemUseCase, StatusCheckUseCase instructionUseCase, Navigator navigator) {
        this.view = view;
        this.addItemUseCase = addItemUseCase;
        this.cartSummaryUseCase = cartSummaryUseCase;
        this.removeItemUseCase = removeItemUseCase;
        this.instructionUseCase = instructionUseCase;
        this.navigator = navigator;
    }

    @Override
    public void loadCart() {
        view.showProgress();
        view.clearCartView();
        // The summary reply goes through the same showCart path as quantity replies.
        cartSummaryUseCase.execute(new EmptySubscriber() {
            @Override
            public void onNext(Object result) {
                showCart((OrderPreferenceResult) result);
            }

            @Override
            public void onError(Throwable exception) {
                showFailure(exception);
            }
        });
    }

    /** Shows the cart of a summary, add or preference response; an error response shows its message. */
    public void showCart(OrderPreferenceResult cart) {
        view.hideError();
        // A refused or dataless reply only shows its message; the previous items and preferences
        // stay as they were.
        if (cart.getHasError() || cart.getData() == null) {
            view.showToast(cart.getMessage());
            return;
        }
        OrderPreferenceResult.OrderData data = cart.getData();
        // A copy is kept so later removals do not touch the reply's list; null items give an empty
        // cart.
        items = data.getItems() == null ? new ArrayList<>() : new ArrayList<>(data.getItems());
        originalPreference = data.getOriginalPreference();
        shortShipPreference = data.getShortShipAnyPreference();
        orderPreference = cart.isOrderPreference();
        // The session count is the number of item rows as a string, e.g. three rows with
        // quantities 2, 5 and 1 give "3", not the sum of the quantities.
        AndroidApplication.sessionState.setCartCount(String.valueOf(items.size()));
        view.showCartContent();
        view.showCartMessage(data.getInstruction() == null ? "" : data.getInstruction());
        view.showCartItems(items);
    }

    public void showFailure(Throwable exception) {
        view.hideError();
        // A Throwable that is not an Exception only hides the old error and shows nothing new.
        if (exception instanceof Exception) {
            view.showError(new ErrorResult((Exception) exception), false);
        }
    }

    @Override
    public boolean isCartReady() {
        return orderPreference;
    }

    @Override
    public NamedOption getDiscountPrice() {
        return originalPreference;
    }

    @Override
    public NamedOption getTotalPrice() {
        return shortShipPreference;
    }

    @Override
    public CartAdapter.CartItemListener setAdapterListener() {
        return this;
    }

    /** Sends the item's new quantity; the cart of the reply is shown, or reloaded after a refusal. */
    @Override
    public void onQuantityChanged(int position, OrderPreferenceResult.OrderItem item) {
        // A null item is ignored, and no progress is shown for it.
        if (item == null) {
            return;
        }
        view.showProgress();
        JSONObject request = new JSONObject();
        try {
            // The quantity is held as a string and must parse as an int, or parseInt throws before
            // any request is sent; e.g. "4" sends 4, and the unit is always "Cases".
            request.put("quantity", Integer.parseInt(item.getQuantity()));
            request.put("product_id", item.getProductId());
            request.put("from_details", false);
            request.put("uom", "Cases");
        } catch (JSONException e) {
            // The keys are fixed strings, so the checked JSONException is rethrown unchecked
            // instead of being handled.
            throw new IllegalStateException(e);
        }
        addItemUseCase.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object result) {
                OrderPreferenceResult cart = (OrderPreferenceResult) result;
                // On a refusal the stored cart is fetched again, so the quantity edited in the
                // list gives way to the server's value.
                if (cart.getHasError()) {
                    view.showToast(cart.getMessage());
                    loadCart();
                } else {
                    showCart(cart);
                }
            }

            @Override
            public void onError(Throwable exception) {
                showFailure(exception);
            }
        }, new CartAddItemRequest.CartItemParams(request.toString()));
    }

    /** Takes the item off the list at once; a refused or failed removal puts it back. */
    @Override
    public void onRemoveItem(final OrderPreferenceResult.OrderItem item) {
        if (item == null) {
            return;
        }
        view.showProgress();
        // The item leaves the list before the request is sent; equals decides which entry
        // ArrayList.remove takes out.
        items.remove(item);
        JSONObject request = new JSONObject();
        try {
            request.put("product_id", item.getProductId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        removeItemUseCase.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                view.hideError();
                if (response.getHasError()) {
                    // A refusal appends the item back at the end of the list and tells the view
                    // which item stayed.
                    items.add(item);
                    view.showToast(response.getMessage());
                    view.showItemRemoveError(item);
                    return;
                }
                // Only a confirmed removal updates the session count and redraws from the
                // shortened list.
                AndroidApplication.sessionState.setCartCount(String.valueOf(items.size()));
                view.showCartItems(items);
            }

            @Override
            public void onError(Throwable exception) {
                // A failed call undoes the removal the same way a refusal does, after the error is
                // shown.
                items.add(item);
                showFailure(exception);
                view.showItemRemoveError(item);
            }
        }, new ProductDeleteRequest.ProductDeleteParams(request.toString()));
    }

    @Override
    public void updateInstruction(final boolean instruction) {
        view.showProgress();
        JSONObject request = new JSONObject();
        try {
            request.put("instruction", view.getInstruction());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        instructionUseCase.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object result) {
                BaseResponse response = (BaseResponse) result;
                view.hideError();
                if (response.getHasError()) {
                    view.showToast(response.getMessage());
                } else if (instruction) {
                    openCheckout();
                }
            }

            @Override
            public void onError(Throwable exception) {
                showFailure(exception);
            }
        }, new StatusCheckUseCase.StatusCheckRequest(request.toString()));
    }

    /** Items with preference choices go through the order preferences first, else straight to the confirmation. */
    public void openCheckout() {
        // Example: if only the second of three items has a non-empty order preference, the
        // preference details open; if none has one, the confirmation opens.
        for (OrderPreferenceResult.OrderItem item : items) {
            if (item.getOrderPreference() != null && !item.getOrderPreference().isEmpty()) {
                view.openInstructionDetails(navigator);
                return;
            }
        }
        view.openInstructionInput(navigator);
    }

    @Override
    public void refreshCart() {
        // On the checkout path the instruction is saved first, and openCheckout runs only after a
        // reply without error.
        updateInstruction(true);
    }

    @Override
    public void updateItems(ArrayList<OrderPreferenceResult.OrderItem> items) {
        // The given list is kept, not copied, so later removals change the caller's list too.
        this.items = items;
        view.showCartItems(items);
    }

    @Override
    public void destroy() {
        addItemUseCase.dispose();
        cartSummaryUseCase.dispose();
        removeItemUseCase.dispose();
        instructionUseCase.dispose();
    }
}
