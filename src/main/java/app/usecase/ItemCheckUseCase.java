/*
 * Calls BillingApi.getBillingSummary with the key of an ItemCheckRequest and returns the result
 * unchanged.
 */
package app.usecase;

import api.BillingApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemCheckUseCase extends BaseUseCase {

    public final BillingApi service;

    public ItemCheckUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, BillingApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Other input types throw ClassCastException; null passes the cast and then throws
        // NullPointerException on request.key.
        final ItemCheckRequest request = (ItemCheckRequest) input;
        return service.getBillingSummary(request.key);
    }

    public static final class ItemCheckRequest {
        public final String key;

        public ItemCheckRequest(String key) {
            this.key = key;
        }
    }
}
