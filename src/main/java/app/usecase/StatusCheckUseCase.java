/*
 * Passes the key of a StatusCheckRequest to CartApi.removeCartItem and returns that call's result
 * unchanged.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class StatusCheckUseCase extends BaseUseCase {


    public final CartApi service;

    public StatusCheckUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, CartApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // A wrong input type throws ClassCastException; a null input fails on request.key, so
        // removeCartItem is not called.
        final StatusCheckRequest request = (StatusCheckRequest) input;
        return service.removeCartItem(request.key);
    }

    public static class StatusCheckRequest {
        public final String key;

        public StatusCheckRequest(String key) {
            this.key = key;
        }
    }
}
