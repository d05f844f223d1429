package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A Usecase implementation to get order details.
 */
public class OrderDetailsRequest extends BaseUseCase {

    /**
     * Order api.
     */
    public final SurveyApi orderApi;

    /**
     * Instantiates new Order details request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param orderApi the order api
     */
    public OrderDetailsRequest(
            final SurveyApi orderApi,
            final TaskExecutor executor,
            final ResultProvider provider
    ) {
        super(executor, provider, 1);
        this.orderApi = orderApi;
    }

    /**
     * Expects an OrderDetailsParams and passes its id to getSurveyStatus. A null object fails at
     * the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final OrderDetailsParams p = (OrderDetailsParams) parameters;
        return orderApi.getSurveyStatus(p.orderId);
    }

    /**
     * A Parameter class for order details parameter.
     */
    public static final class OrderDetailsParams {
        /**
         * A param to hold order identifier.
         */
        public final String orderId;

        /**
         * The id is not checked for null or empty.
         */
        public OrderDetailsParams(
                final String orderId) {
            this.orderId = orderId;
        }
    }
}
