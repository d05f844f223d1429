/*
 * Sends the key of an ItemBalanceRequest to OrderApi.cancelOrder and returns that call's result as
 * is; the OrderApi given to the constructor is the only state.
 */
package app.usecase;

import api.OrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemBalanceUseCase extends BaseUseCase {

    public final OrderApi service;

    public ItemBalanceUseCase(TaskExecutor taskExecutor,
                              ResultProvider resultProvider,
                              OrderApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // A wrong input type throws ClassCastException; a null input throws NullPointerException
        // on request.key before cancelOrder runs.
        final ItemBalanceRequest request = (ItemBalanceRequest) input;
        return service.cancelOrder(request.key);
    }

    public static final class ItemBalanceRequest {
        public final String key;

        public ItemBalanceRequest(String key) {
            this.key = key;
        }
    }

}
