package listener;

import com.talbelix.parkstreet.view.marketPlace.cart.CartFragment;

import app.focus.FocusChangeListener;

/**
 * Hides the cart's total and checkout button while the keyboard is open (the special instruction
 * is being typed) and shows them again when it closes, unless the cart is empty.
 */
public final class CartFragmentListener implements FocusChangeListener {
    public final CartFragment fragment;

    public CartFragmentListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (fragment.getView() == null) {
            return;
        }
        if (hasFocus) {
            fragment.hideCheckoutSection();
        } else if (fragment.getAdapter() != null && fragment.getAdapter().getItemCount() > 0) {
            fragment.showCheckoutSection();
        }
    }
}
