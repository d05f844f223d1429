package app.usecase;

import api.ProductApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product remove.
 */
public class ProductRemoveRequest extends BaseUseCase {

    /**
     * Product Remove Api
     */
    public final ProductApi removeApi;

    /**
     * Instantiates new Product remove request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param removeApi the remove api
     */
    public ProductRemoveRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ProductApi removeApi
    ) {
        super(executor, provider, 1);
        this.removeApi = removeApi;
    }

    /**
     * Expects a ProductRemoveParams. The id is read when the observable is built, so later changes
     * to the field do not affect this request.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductRemoveParams p = (ProductRemoveParams) parameters;
        return removeApi.deleteProduct(
                p.productId
        );
    }

    /**
     * A Parameter class for product remove parameters.
     */
    public static class ProductRemoveParams {
        /**
         * Product id
         */
        public String productId;

        /**
         * productId is not final, so it can change between construction and the request.
         */
        public ProductRemoveParams(final String productId) {
            this.productId = productId;
        }
    }
}
