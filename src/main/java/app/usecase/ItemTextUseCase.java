/*
 * Forwards the key of an ItemTextRequest to OrderApi.getOrderDetail and returns that call's result
 * as is, with the service as its only state.
 */
package app.usecase;

import api.OrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemTextUseCase extends BaseUseCase {

    public final OrderApi service;

    public ItemTextUseCase(TaskExecutor taskExecutor,
                           ResultProvider resultProvider,
                           OrderApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // A wrong type throws ClassCastException; null passes the cast and fails on request.key,
        // so the service is not reached.
        final ItemTextRequest request = (ItemTextRequest) input;
        return service.getOrderDetail(request.key);
    }

    public static final class ItemTextRequest {
        public final String key;

        public ItemTextRequest(String key) {
            this.key = key;
        }
    }
}
