/*
 * Calls BillingApi.getBillingDetail with the key of an ItemStatusRequest and returns that result
 * unchanged; the service set at construction is the only state.
 */
package app.usecase;

import api.BillingApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemStatusUseCase extends BaseUseCase {

    public final BillingApi service;

    public ItemStatusUseCase(TaskExecutor taskExecutor,
                             ResultProvider resultProvider,
                             BillingApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Other input types throw ClassCastException; a null input throws NullPointerException on
        // request.key before getBillingDetail runs.
        final ItemStatusRequest request = (ItemStatusRequest) input;
        return service.getBillingDetail(request.key);
    }

    public static final class ItemStatusRequest {
        public final String key;

        public ItemStatusRequest(String key) {
            this.key = key;
        }
    }
}
