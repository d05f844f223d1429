package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for product delete.
 */
public class ProductDeleteRequest extends BaseUseCase {

    /**
     * Cart Api
     */
    public final CartApi productApi;

    /**
     * Instantiates a new Product delete request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductDeleteRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final CartApi productApi) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    /**
     * Sends the product id to updateCartItem. Parameters must be a ProductDeleteParams, and a null
     * object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductDeleteParams p = (ProductDeleteParams) parameters;
        return productApi.updateCartItem(
                p.productId);
    }

    /**
     * A Parameter class for Product delete request.
     */
    public static class ProductDeleteParams {
        /**
         * A param to hold Product Id.
         */
        public final String productId;

        /**
         * The id is not checked for null or empty.
         */
        public ProductDeleteParams(
                final String productId) {
            this.productId = productId;
        }
    }

}
