package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

/**
 * A Usecase implementation for updating order.
 */
public class OrderPreferencesRequest extends BaseUseCase {

    /**
     * Cart api.
     */
    public final CartApi orderApi;

    /**
     * Instantiates new Order preferences request.
     *
     * @param executor the executor
     * @param provider the provider
     * @param orderApi the order api
     */
    public OrderPreferencesRequest(
            final TaskExecutor executor,
            final ResultProvider provider,
            final CartApi orderApi
    ) {
        super(executor, provider, 1);
        this.orderApi = orderApi;
    }

    /**
     * Expects an OrderPreferencesParams and sends its preferences string to addOrderPreferences
     * unchanged. A null object fails at the field read.
     */
    @Override
    public Observable createObservableFor(final Object parameters) {
        final OrderPreferencesParams o = (OrderPreferencesParams) parameters;
        return orderApi.addOrderPreferences(
                o.preferences);
    }

    /**
     * A Parameter class for order preference parameters.
     */
    public static final class OrderPreferencesParams {
        /**
         * A param to hold preference.
         */
        public final String preferences;

        /**
         * The preferences value is not validated, so null or empty values reach the API.
         */
        public OrderPreferencesParams(
                final String preferences) {
            this.preferences = preferences;
        }
    }
}
