package app.usecase;

import api.RetailOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for order status summary.
 */
public class OrderStatusSummaryRequest extends BaseUseCase {

    /**
     * Order Api
     */
    public final RetailOrderApi orderApi;

    /**
     * Instantiates a new Order status summary request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param orderApi the order api
     */
    public OrderStatusSummaryRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final RetailOrderApi orderApi) {
        super(executor, provider, 1);
        this.orderApi = orderApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final OrderStatusParams o = (OrderStatusParams) parameters;
        // Rejects null parameters with NullPointerException before orderStatusSummary is called.
        Objects.requireNonNull(o);
        return orderApi.orderStatusSummary(
                o.orderId);
    }

    /**
     * A Parameter class for Order status summary request.
     */
    public static final class OrderStatusParams {
        /**
         * A param to hold order Id.
         */
        public final String orderId;

        /**
         * orderId itself is not checked, so a null or empty id still reaches the API.
         */
        public OrderStatusParams(
                final String orderId) {
            this.orderId = orderId;
        }
    }
}
