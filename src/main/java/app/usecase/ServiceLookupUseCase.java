/*
 * Forwards the key of a ServiceLookupRequest to RetailOrderApi.getRetailOrderStatus and returns
 * that call's result as is.
 */
package app.usecase;

import api.RetailOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ServiceLookupUseCase extends BaseUseCase {

    public static final class ServiceLookupRequest{
        public final String key;
        public ServiceLookupRequest(String key) {
            this.key = key;
        }
    }

    public final RetailOrderApi service;

    public ServiceLookupUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, RetailOrderApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(Object input) {
        // Any input that is not a ServiceLookupRequest throws ClassCastException; null throws
        // NullPointerException on req.key before the service call.
        ServiceLookupRequest req = (ServiceLookupRequest) input;
        return service.getRetailOrderStatus(req.key);
    }


}
