package app.usecase;

import api.RetailOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for create a retail order.
 */
public class RetailOrderCreateRequest extends BaseUseCase {

    /**
     * Retail Order Api
     */
    public final RetailOrderApi orderApi;

    /**
     * Instantiates new Retail order create request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param orderApi the order api
     */
    public RetailOrderCreateRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final RetailOrderApi orderApi
    ) {
        super(executor, provider, 1);
        this.orderApi = orderApi;
    }

    /**
     * Expects a RetailOrderParams and sends the order data string to createRetailOrder unchanged.
     * A null params object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final RetailOrderParams r = (RetailOrderParams) parameters;
        return orderApi.createRetailOrder(
                r.orderData);
    }

    /**
     * A Parameter class for Retail Order parameters.
     */
    public static final class RetailOrderParams {
        /**
         * A param to hold order data.
         */
        public final String orderData;

        /**
         * The order data is not validated, so null or empty values reach the API.
         */
        public RetailOrderParams(
                final String orderData) {
            this.orderData = orderData;
        }
    }
}
