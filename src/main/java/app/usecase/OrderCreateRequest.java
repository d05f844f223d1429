package app.usecase;

import api.ColaApi;
import api.RetailOrderApi;
import app.feed.Options;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A usecase implementation for product fetching in particular order.
 */
public class OrderCreateRequest extends BaseUseCase {

    /**
     * Order create Api
     */
    public final RetailOrderApi orderApi;

    /**
     * Company COLA Api
     */
    public final ColaApi companyApi;

    /**
     * Instantiates new Order create request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param orderApi the order api
     * @param companyApi the Company Api
     */
    public OrderCreateRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final RetailOrderApi orderApi,
            final ColaApi companyApi) {
        super(executor, provider, 1);
        this.orderApi = orderApi;
        this.companyApi = companyApi;
    }

    /**
     * Makes three calls in order: the retail order detail, then the COLA detail for that order's
     * label, and finally returns the order with access set from that detail.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final OrderCreateParams p = (OrderCreateParams) parameters;
        // One array is shared by both handlers so the last step can return the order read in the
        // first. It must be the same instance for both.
        final Options[] orders = new Options[1];
        return orderApi.getRetailOrderDetail(p.orderId)
                .flatMap(new OrderDetailsHandler(this, orders))
                .map(new SaveOrderResultHandler(this, orders));
    }

    /**
     * A Parameter class for order create parameters.
     */
    public static final class OrderCreateParams {

        /**
         * A param to hold order Id.
         */
        public final String orderId;

        public OrderCreateParams(final String orderId) {
            this.orderId = orderId;
        }
    }
}
