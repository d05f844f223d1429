/*
 * Forwards the key of an ItemJoinRequest to ChargebackApi.reviewChargeback and returns that call's
 * result unchanged.
 */
package app.usecase;

import api.ChargebackApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemJoinUseCase extends BaseUseCase {

    public final ChargebackApi service;

    public ItemJoinUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, ChargebackApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Another input type throws ClassCastException; a null input passes the cast and fails on
        // request.key before the service is called.
        final ItemJoinRequest request = (ItemJoinRequest) input;
        return service.reviewChargeback(request.key);
    }

    public static class ItemJoinRequest {
        public final String key;

        public ItemJoinRequest(String key) {
            this.key = key;
        }
    }
}
