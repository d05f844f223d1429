package app.usecase;

import api.RetailOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for client products.
 */
public class ClientProductsRequest extends BaseUseCase {

    /**
     * Product Api
     */
    public final RetailOrderApi productApi;

    /**
     * Instantiates a new Client products request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param productApi the product api
     */
    public ClientProductsRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final RetailOrderApi productApi
    ) {
        super(executor, provider, 1);
        this.productApi = productApi;
    }

    /**
     * Expects a ClientProductsParams and passes its client id to getProductsByClient. A null
     * object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final ClientProductsParams p = (ClientProductsParams) parameters;
        return productApi.getProductsByClient(
                p.clientId);
    }

    /**
     * A Parameter class for client products request.
     */
    public static final class ClientProductsParams {

        /**
         * A param to hold client Id.
         */
        public final String clientId;

        /**
         * The client id is not checked for null or empty before it reaches the API.
         */
        public ClientProductsParams(
                final String clientId
        ) {
            this.clientId = clientId;
        }
    }
}
