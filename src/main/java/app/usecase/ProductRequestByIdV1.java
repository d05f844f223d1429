package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for a product.
 */
public class ProductRequestByIdV1 extends BaseUseCase {

    /**
     * Product Api
     */
    public final ChargebackApi productApi;

    /**
     * Instantiates new Product request by id v 1.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ProductRequestByIdV1(
            final TaskExecutor executor,
            final ResultProvider provider,
            final ChargebackApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }


    /**
     * Sends the request id to deleteChargeback. Parameters must be a ProductRequestParams, and a
     * null object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ProductRequestParams p = (ProductRequestParams) parameters;
        return productApi.deleteChargeback(
                p.requestId);
    }

    /**
     * Represents product request parameters.
     */
    public static class ProductRequestParams {
        /**
         * Product identifier
         */
        public final String requestId;

        /**
         * There is no check for null or empty ids, so the value goes to the API unchanged.
         */
        public ProductRequestParams(final String requestId) {
            this.requestId = requestId;
        }
    }
}
