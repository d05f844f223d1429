package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product.
 */
public class ProductCartRequest extends BaseUseCase {
    /**
     * Product Api
     */
    public final ChargebackApi productApi;

    /**
     * Instantiates new Product cart request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductCartRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ChargebackApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    /**
     * Sends the product id to acceptChargeback. Parameters must be a ProductCartParams, and a null
     * object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductCartParams p = (ProductCartParams) parameters;
        return productApi.acceptChargeback(
                p.productId);
    }

    /**
     * Represents product cart parameters.
     */
    public static class ProductCartParams {
        /**
         * Product identifier
         */
        public final String productId;

        /**
         * The id is not checked for null or empty before it reaches the API.
         */
        public ProductCartParams(final String productId) {
            this.productId = productId;
        }
    }
}
