package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product list.
 */
public class ProductListRequest extends BaseUseCase {

    /**
     * Product Api
     */
    public final VendorApi productApi;

    /**
     * Instantiates new Product list request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductListRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final VendorApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    /**
     * Expects a ProductListParams. A null object fails at the field read and another type fails at
     * the cast, both before getProducts is called.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductListParams p = (ProductListParams) parameters;
        return productApi.getProducts(
                p.productId
        );
    }

    /**
     * A Parameter class for product list.
     */
    public static class ProductListParams {
        /**
         * Product Id
         */
        public final String productId;

        /**
         * The id is passed to getProducts as is, with no check for null or empty.
         */
        public ProductListParams(final String productId) {
            this.productId = productId;
        }
    }

}
