/*
 * Passes the page number of an OrdersRequest to CartApi.getOrders and returns that call's result
 * unchanged.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class OrdersUseCase extends BaseUseCase {


    public final CartApi service;

    public OrdersUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CartApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        final OrdersRequest request = (OrdersRequest) input;
        return service.getOrders(request.page);
    }

    public static class OrdersRequest {

        /**
         * A primitive int, so it is never null, and it is passed to getOrders exactly as given,
         * with no range check here.
         */
        public final int page;

        public OrdersRequest(int page) {
            this.page = page;
        }
    }
}
