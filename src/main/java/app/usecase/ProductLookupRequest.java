package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product.
 */
public class ProductLookupRequest extends BaseUseCase {

    /**
     * Product Api
     */
    public final ChargebackApi productApi;

    /**
     * Instantiates new Product lookup request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductLookupRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ChargebackApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    /**
     * Sends the lookup code to disputeChargeback. Parameters must be a ProductLookupParams, and a
     * null object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductLookupParams p = (ProductLookupParams) parameters;
        return productApi.disputeChargeback(
                p.productCode);
    }

    /**
     * A Parameter class for product lookup request parameters.
     */
    public static class ProductLookupParams {
        /**
         * Product lookup code
         */
        public final String productCode;

        /**
         * The code is not checked for null or empty before it reaches the API.
         */
        public ProductLookupParams(final String productCode) {
            this.productCode = productCode;
        }
    }
}
