package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for adding items to virtual cart.
 */
public class CartAddItemRequest extends BaseUseCase {

    /**
     * Cart Api
     */
    public final CartApi cartApi;

    /**
     * Instantiates new Cart add item request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param cartApi the cart api
     */
    public CartAddItemRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final CartApi cartApi) {
        super(executor, provider, 1);
        this.cartApi = cartApi;
    }

    /**
     * Expects a CartItemParams. A null object fails at the field read and another type fails at
     * the cast, before addItemToCart runs.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final CartItemParams p = (CartItemParams) parameters;
        return cartApi.addItemToCart(p.itemId);
    }

    /**
     * A parameter class for virtual cart items.
     */
    public static class CartItemParams {

        /**
         * Id of the product.
         */
        public final String itemId;

        /**
         * The item id is passed on without validation.
         */
        public CartItemParams(final String itemId) {
            this.itemId = itemId;
        }
    }
}
