package tortato

import app.feed.NamedOption
import app.feed.OrderPreferenceResult
import com.talbelix.parkstreet.view.marketPlace.cart.CartAdapter
import presentation.base.RetryableView

/**
 * What the cart screen (TortaTo) asks of its presenter: load the cart, save the special
 * instruction (and go on to checkout when asked), and the cart's order-preference choices.
 */
interface CartScreenView : RetryableView {
    /** True when the cart's market asks an order preference for each item. */
    fun isCartReady(): Boolean

    /** The "original order only" preference of the loaded cart. */
    fun getDiscountPrice(): NamedOption?

    /** The "short ship any" preference of the loaded cart. */
    fun getTotalPrice(): NamedOption?

    fun setAdapterListener(): CartAdapter.CartItemListener

    /** Saves the instruction typed; with instruction true the checkout steps follow once it is saved. */
    fun updateInstruction(instruction: Boolean)

    fun loadCart()

    fun updateItems(items: ArrayList<OrderPreferenceResult.OrderItem>)

    /** The checkout button: saves the instruction, then goes on to the order preferences. */
    fun refreshCart()
}
