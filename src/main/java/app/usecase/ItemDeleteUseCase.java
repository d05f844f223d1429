/*
 * Passes the key of an ItemDeleteRequest to VendorApi.deleteVendor and returns that result
 * unchanged.
 */
package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemDeleteUseCase extends BaseUseCase {

    public final VendorApi service;

    public ItemDeleteUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider, VendorApi service) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }


    @Override
    public me.k_2 createObservableFor(Object input) {
        final ItemDeleteRequest request = (ItemDeleteRequest) input;
        return service.deleteVendor(request.key);
    }

    public static class ItemDeleteRequest {
        /**
         * Not final, so key can be reassigned after construction; createObservableFor reads
         * whatever value it holds at the time of the call.
         */
        public String key;

        public ItemDeleteRequest(String key) {
            this.key = key;
        }
    }
}
